# The queries of the LDAP sync (oracle.iam.ldapsync.vo.LDAPContainer), by code.
# The plug-in id of the container mapper (oracle.iam.ldapsync.LDAPContainerMapper), the system property
# LDAPContainerMapperPlugin; without it the default mapper is used.
GET_LDAP_CONTAINER_MAPPER=SELECT PTY_VALUE FROM PTY WHERE PTY_KEYWORD = 'LDAPContainerMapperPlugin'
