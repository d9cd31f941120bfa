/*
 * Indents with a newline and one tab per level, starting at level 1.
 */
package com.seldetia.platform.commons.collections.runtime.processor;

public class TabIndenter implements TKVIndenter {

    private int currentIndent = 1;

    @Override
    public int increaseIndent() {
        return ++currentIndent;
    }

    @Override
    public int decreaseIndent() {
        // Level 0 is the floor: from the initial level 1, one decrease succeeds and a second one
        // throws.
        if (currentIndent == 0) {
            throw new IllegalStateException("Indent can't be decreased");
        }
        return --currentIndent;
    }

    @Override
    public void appendIndent(StringBuffer buffer) {
        // Level 2 gives a newline and two tabs; level 0 gives only the newline.
        buffer.append('\n');
        for (int i = 0; i < currentIndent; i++) {
            buffer.append('\t');
        }
    }

}
