package com.evsavel.app.event;

/**
 * Posted on EventBus when the reader's night mode changes: type "1" night, "0" day.
 */
public class BrightNessEvent {
    private final String type;
    private final String msg;

    public BrightNessEvent(String type, String msg) {
        this.type = type;
        this.msg = msg;
    }
}
