package com.evsavel.app.event;

/**
 * Posted on EventBus when a chapter is chosen in the chapter list; id is the chapter's id.
 */
public class JumpEvent {
    private final String msg;
    private final String id;

    public JumpEvent(String msg, String id) {
        this.msg = msg;
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
