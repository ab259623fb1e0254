package dk.lansabex.nsp.maternity.facade.common.cxf;

import org.apache.cxf.interceptor.MessageSenderInterceptor;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.phase.Phase;
import org.apache.cxf.transport.http.HTTPConduit;

/**
 * Makes each request be cached whole before it is sent, so that it goes with a Content-Length
 * header and is never chunked, however large.
 */
public class CacheOutputInterceptor extends AbstractPhaseInterceptor<Message> {

    public CacheOutputInterceptor() {
        super(Phase.PREPARE_SEND);
        addBefore(MessageSenderInterceptor.class.getName());
    }

    @Override
    public void handleMessage(Message message) {
        // Without chunking the conduit buffers the whole body and sends its length.
        ((HTTPConduit) message.getExchange().getConduit(message)).getClient().setAllowChunking(false);
    }
}
