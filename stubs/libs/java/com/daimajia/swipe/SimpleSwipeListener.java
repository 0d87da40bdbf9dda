// Stand-in for AndroidSwipeLayout (com.daimajia.swipe), written for this project: only the members the
// app uses.
package com.daimajia.swipe;

/**
 * {@link SwipeLayout.SwipeListener} that does nothing; override the calls you need.
 */
public class SimpleSwipeListener implements SwipeLayout.SwipeListener {

    @Override
    public void onStartOpen(SwipeLayout layout) {
    }

    @Override
    public void onOpen(SwipeLayout layout) {
    }

    @Override
    public void onStartClose(SwipeLayout layout) {
    }

    @Override
    public void onClose(SwipeLayout layout) {
    }
}
