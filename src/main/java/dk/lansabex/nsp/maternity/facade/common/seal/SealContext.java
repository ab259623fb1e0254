package dk.lansabex.nsp.maternity.facade.common.seal;

import org.w3c.dom.Element;

/**
 * The caller's SEAL ID card, for the request being served on this thread.
 */
public class SealContext {
    private final ThreadLocal<Element> idCard = new ThreadLocal<>();

    public Element getIdCard() {
        return idCard.get();
    }

    public void setIdCard(Element idCard) {
        this.idCard.set(idCard);
    }
}
