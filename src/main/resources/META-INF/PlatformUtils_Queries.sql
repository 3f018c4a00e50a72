# Platform queries, read by oracle.iam.platform.Platform as properties: key=SQL
GET_CONNECTION_RETRY_INTERVAL=SELECT PTY_VALUE FROM PTY WHERE PTY_KEYWORD = 'OIM.DBConnectionRetryInterval'
GET_CONNECTION_RETRY_ATTEMPTS=SELECT PTY_VALUE FROM PTY WHERE PTY_KEYWORD = 'OIM.DBConnectionRetryAttempts'
