/*
 * Message that carries a request, returned by getRequest; it starts with none set.
 */
package org.cybergarage.msg;

import org.cybergarage.protocol.exchange.Request;
import org.cybergarage.protocol.exchange.Response;

public final class SoapRequest extends Envelope {
    private Request request = null;

    private Response response = null;

    public final Request getRequest() {
        return request;
    }
}
