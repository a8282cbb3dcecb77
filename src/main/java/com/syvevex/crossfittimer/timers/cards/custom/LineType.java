/*
 * A row's place in the list, which decides its top and bottom bars.
 */
package com.syvevex.crossfittimer.timers.cards.custom;

public enum LineType {
    BEGIN,
    END,
    NORMAL,
    ONLYONE
}
