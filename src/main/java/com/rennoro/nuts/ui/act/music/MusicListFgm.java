/*
 * A fragment that shows music items in a recycler list provided by its base class. It takes a
 * label as an argument and builds its adapter when asked.
 */
package com.rennoro.nuts.ui.act.music;

import android.os.Bundle;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.adapter.music.MusicItemApt;

public class MusicListFgm extends BaseRecyclerViewFgm {
    /**
     * Stores the label under the "label" key in the argument bundle, so the fragment gets it back
     * when it is recreated.
     */
    public static MusicListFgm newInstance(String label){
        Bundle bundle= new Bundle();
        bundle.putString("label",label);
        MusicListFgm fgm = new MusicListFgm();
        fgm.setArguments(bundle);
        return fgm;
    }
    @Override
    public void setWidgetState() {
    }

    @Override
    protected void getData(int page, int onState, LibraryBaseListRequest callBack) {
    }

    private MusicItemApt apt;
    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        // Each call makes a new adapter, keeps it in the apt field and returns it.
        apt = new MusicItemApt(getTopActivity());
        return apt;
    }

}
