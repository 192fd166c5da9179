/*
 * Wraps another RecyclerView adapter and forwards to it the item counts, ids, view types, view
 * creation, binding, recycling and observer registration. It adds a fade-in and slide-up animation
 * when items are bound. Each bind checks a map keyed by the item view's hash code, then skips or
 * ends an earlier animation on that view. A new animation starts only for a position beyond the
 * last animated one, delayed by a stagger measured from the first animated bind. A layout manager
 * must be assigned before the first bind, and reset() restarts the sequence.
 */
package com.prirefen.riyu.animelearn.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A generic adapter wrapping another {@link RecyclerView.Adapter} to give the underlying adapter
 * view a sliding animation.
 */
public abstract class AnimationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter;
    /**
     * Must be set before the first bind, and it also gives the visible range used to choose the
     * stagger delay.
     */
    public LinearLayoutManager layoutManager;

    private final LinearInterpolator linearInterpolator = new LinearInterpolator();

    /**
     * Maps an item view's hash code to the position it was animated for and its animator, so the
     * stale animation of a recycled view can be ended.
     */
    public SparseArray<AnimationInfo> animations;
    /**
     * Highest position animated so far; -1 means none, so position 0 qualifies on the first bind.
     */
    public int lastAnimatedPosition;
    /**
     * Base of the stagger count; only reset() writes it, and it sets 0.
     */
    public int animationStartPosition;
    public long animationStartTime = -1;

    /**
     * When false, no new animation starts, but views are still checked against their earlier
     * animations.
     */
    public boolean animationEnabled = true;

    public AnimationAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> wrapped) {
        wrappedAdapter = wrapped;
        animations = new SparseArray<>();
        animationStartTime = -1;
        lastAnimatedPosition = -1;
    }

    @Override
    public int getItemCount() {
        return wrappedAdapter.getItemCount();
    }

    @Override
    public long getItemId(int position) {
        return wrappedAdapter.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return wrappedAdapter.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The wrapped adapter binds before the layout manager check, so the content is filled even
        // when the exception follows.
        wrappedAdapter.onBindViewHolder(holder, position);

        if (layoutManager == null) {
            throw new IllegalStateException("Set layoutManager on this AnimationAdapter before setAdapter()!");
        }

        boolean alreadyAnimated = false;
        View view = holder.itemView;
        if (view != null) {
            int hashCode = view.hashCode();
            AnimationInfo animationInfo = animations.get(hashCode);

            if (animationInfo != null) {
                if (animationInfo.position == position) {
                    // Already animated, don't animate again, otherwise the alpha is messed up.
                    alreadyAnimated = true;
                } else {
                    // Animation of a wrong position. The view was retrieved from the Recycler.
                    // Stop the animation and remove it, so we can animate this view again
                    animationInfo.animator.end();
                    // Dropping the entry lets this view animate again below if its new position
                    // qualifies.
                    animations.remove(hashCode);
                }
            }
        }

        if (!alreadyAnimated) {
            View itemView = holder.itemView;
            // Positions at or below the last animated one, such as items scrolled back into view,
            // appear without animation.
            if (position > lastAnimatedPosition && animationEnabled) {
                if (animationStartTime == -1) {
                    animationStartTime = System.currentTimeMillis();
                }
                ObjectAnimator hide = ObjectAnimator.ofFloat(itemView, "alpha", 0);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(hide);
                animatorSet.setDuration(0);
                // A zero-duration set hides the view at once, so it stays invisible while the
                // delayed fade waits to start.
                animatorSet.start();

                ObjectAnimator alpha = ObjectAnimator.ofFloat(itemView, "alpha", 0, 1);
                ObjectAnimator slideUp = ObjectAnimator.ofFloat(itemView, "translationY", 100, 0);

                AnimatorSet unionset = new AnimatorSet();
                unionset.playTogether(slideUp, alpha);
                // This 100 ms default applies once the visible item count falls below
                // lastAnimatedPosition.
                long startDelay = 100;
                if ((layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition()) + 1 >= lastAnimatedPosition) {
                    // Example: animationStartPosition 0, lastAnimatedPosition 2, first bind at
                    // time T and now T+100. Then stagger = 300 and
                    // startDelay = T+150+300-(T+100)-100 = 250 ms.
                    long stagger = 100L * ((lastAnimatedPosition - animationStartPosition) + 1);
                    long current = System.currentTimeMillis();
                    startDelay = animationStartTime + 150 + stagger - current - (lastAnimatedPosition > 0 ? 100 : 0);
                }
                // Once the stagger time has passed, startDelay goes negative and is clamped so the
                // animation starts at once.
                unionset.setStartDelay(Math.max(0,startDelay));
                unionset.setDuration(300);
                unionset.start();
                // Keyed by the view's hash code, so the same view object rebound at another
                // position is found on its next bind.
                animations.put(itemView.hashCode(), new AnimationInfo(position, unionset));
                lastAnimatedPosition = position;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return wrappedAdapter.onCreateViewHolder(viewGroup, viewType);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        wrappedAdapter.onViewRecycled(viewHolder);
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
        // Registering on both lets change notifications from the wrapped adapter reach the
        // RecyclerView's observer directly.
        wrappedAdapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        wrappedAdapter.unregisterAdapterDataObserver(observer);
    }

    /**
     * Returns to the constructor state, also re-enabling animation and zeroing the stagger base,
     * so the next binds animate again from position 0.
     */
    public void reset() {
        animations.clear();
        animationStartPosition = 0;
        lastAnimatedPosition = -1;
        animationStartTime = -1;
        animationEnabled = true;
    }

    public class AnimationInfo {
        public int position;
        public Animator animator;

        public AnimationInfo(int pPosition, Animator pAnim) {
            position = pPosition;
            animator = pAnim;
        }
    }
}
