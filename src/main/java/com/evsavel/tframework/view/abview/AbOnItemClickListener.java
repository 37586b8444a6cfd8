package com.evsavel.tframework.view.abview;

/**
 * A click on a row's own control, such as its delete view, at the row's position.
 */
public interface AbOnItemClickListener {
    void onClick(int position);
}
