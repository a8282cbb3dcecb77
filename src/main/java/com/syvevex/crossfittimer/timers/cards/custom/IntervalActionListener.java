/*
 * Receives edit and delete requests from interval rows, keyed by row index.
 */
package com.syvevex.crossfittimer.timers.cards.custom;

public interface IntervalActionListener {

    void onEdit(int position);

    void onDelete(int position);
}
