/*
 * Narrows SectionIndexer so that getSections returns String labels instead of plain Objects.
 */
package com.drabenix.android.widget;

import android.widget.SectionIndexer;

public interface StringSectionIndexer extends SectionIndexer {

    @Override
    public String[] getSections();

    @Override
    public int getPositionForSection(int sectionIndex);

    @Override
    public int getSectionForPosition(int position);
}
