package com.prirefen.riyu.animelearn.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter wrapping another {@link RecyclerView.Adapter} to give the underlying adapter
 * view a sliding bottom animation.
 */
public class SlideInBottomAnimationAdapter extends AnimationAdapter {

    /**
     * Adds no behaviour of its own; the fade and upward slide come from AnimationAdapter.
     */
    public SlideInBottomAnimationAdapter(RecyclerView.Adapter wrapped) {
        super(wrapped);
    }
}
