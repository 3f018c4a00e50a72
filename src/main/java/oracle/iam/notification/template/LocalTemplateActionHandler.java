/*
 * Orchestration action handler for template texts that handles ADDLOCALE itself and delegates
 * every other operation. For ADDLOCALE it opens a new Toplink unit of work and reads the parent
 * NotificationTemplate by numeric id. It then registers a new LocalTemplate filled from the params
 * map, assigns its sequence id, commits, and returns that id as a string.
 */
package oracle.iam.notification.template;

import java.util.HashMap;

import org.eclipse.persistence.queries.ReadObjectQuery;
import org.eclipse.persistence.sessions.UnitOfWork;

import oracle.iam.notification.exception.TemplateNotFoundException;
import oracle.iam.notification.resources.LRB;
import oracle.iam.notification.vo.LocalTemplate;
import oracle.iam.notification.vo.NotificationTemplate;
import oracle.iam.platform.Platform;
import oracle.iam.platform.kernel.impl.ToplinkDefaultActionHandler;
import oracle.iam.platform.kernel.vo.Orchestration;

/**
 * The default action of the template texts (LocalTemplate): ADDLOCALE, which TemplateServiceImpl runs
 * with the template's id as the entity id, adds a text in one locale to that template; the other
 * operations are the default Toplink ones.
 */
public class LocalTemplateActionHandler extends ToplinkDefaultActionHandler {

    @Override
    protected String execute(String entityId, String operation, String entityType, HashMap<String, Object> params,
                             Orchestration orchestration) throws Exception {
        // The match is exact and case-sensitive; any other value, null included, goes to the
        // default handler.
        if (!"ADDLOCALE".equals(operation)) {
            return super.execute(entityId, operation, entityType, params, orchestration);
        }
        UnitOfWork uow = Platform.getToplinkSession().acquireUnitOfWork();
        ReadObjectQuery query = new ReadObjectQuery(NotificationTemplate.class);
        // entityId must parse as a long, or NumberFormatException propagates before any read.
        query.setSelectionId(Long.valueOf(entityId));
        NotificationTemplate template = (NotificationTemplate) uow.executeQuery(query);
        // The unit of work is not committed on this path, so no text row is written for a missing
        // template.
        if (template == null) {
            throw new TemplateNotFoundException(LRB.DEFAULT.getString("IAM-1080004"), null);
        }
        LocalTemplate text = (LocalTemplate) uow.registerNewObject(new LocalTemplate());
        text.setNotificationTemplate(template);
        // Each value is cast to String, so a non-String entry fails with ClassCastException; a
        // missing key leaves that field null.
        text.setLocale((String) params.get("locale"));
        text.setSubject((String) params.get("subject"));
        text.setShortmessage((String) params.get("shortmessage"));
        text.setLongmessage((String) params.get("longmessage"));
        text.setEncoding((String) params.get("encoding"));
        text.setContenttype((String) params.get("contenttype"));
        // The id is assigned from the sequence before the commit writes the row, so getId below
        // has a value.
        uow.assignSequenceNumbers();
        uow.commit();
        // An id of 42, for example, is returned as "42".
        return String.valueOf(text.getId());
    }
}
