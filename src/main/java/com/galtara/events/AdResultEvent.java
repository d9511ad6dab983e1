/*
 * Base for pooled ad outcome events carrying placement and detail strings; by default its type is
 * the subclass result.
 */
package com.galtara.events;

public abstract class AdResultEvent extends ValueEvent implements AdEvent {

    public String placement;
    public String detail;

    @Override
    public Object getType() {
        return getResult();
    }

    public abstract AdResult getResult();

    @Override
    public final void reset() {
        super.reset();
        placement = detail = "";
    }
}
