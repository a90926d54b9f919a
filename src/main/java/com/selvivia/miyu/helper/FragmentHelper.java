/*
 * Switches which fragment of a fixed list is visible in one container, configured through the
 * nested Builder, whose build() commits the first transactions at once. Without back stack, every
 * fragment is added at the start and show() only hides the current one and shows the target. With
 * back stack, only the start fragment is added; each show() becomes a back-stack entry that hides
 * the current fragment and adds or re-shows the target, and popBackStack() undoes one entry.
 * lastPosition, the visible index, is shared by both paths, and backPositions stacks the positions
 * to return to. All commits use commitAllowingStateLoss, so they proceed even after state is
 * saved.
 */
package com.selvivia.miyu.helper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selvivia.miyu.R;
import com.selvivia.miyu.utils.Preconditions;

import java.util.LinkedList;
import java.util.List;

public final class FragmentHelper {

    /**
     * Held by reference, not copied, so setters called on the builder after build() change how
     * this helper behaves.
     */
    private final Builder builder;

    /**
     * 上一个tag位置
     */
    private int lastPosition;

    /**
     * Back-stack mode: the position each entry hid, so a pop returns to it.
     */
    private final LinkedList<Integer> backPositions = new LinkedList<>();


    /**
     * showIndex must be a valid list index: it becomes lastPosition, and initialize() fetches that
     * fragment right away.
     */
    private FragmentHelper(Builder builder) {
        this.builder = builder;
        lastPosition = builder.getShowIndex();
        initialize();
    }

    private void initialize() {
        List<Fragment> fragments = builder.getFragmentList();
        int size = fragments.size();

        // Only the start fragment is added, and that add is itself a back-stack entry; this is why
        // exitBackStackEntryCount defaults to 1.
        if (builder.isAddToBackStack) {

            builder.getFragmentManager()
                    .beginTransaction()
                    .add(builder.getReplace(), fragments.get(builder.getShowIndex()))
                    .addToBackStack(builder.getBackStackName())
                    .commitAllowingStateLoss();
        } else {

            // Uses a separate transaction per fragment, all in the same container; for example,
            // three fragments with showIndex 1 leave 0 hidden, 1 shown and 2 hidden.
            for (int i = 0; i < size; i++) {
                FragmentTransaction tr = builder.getFragmentManager().beginTransaction();
                if (i == builder.getShowIndex()) {//判断哪个显示哪个隐藏
                    tr.add(builder.getReplace(), fragments.get(i))
                            .show(fragments.get(i))
                            .commitAllowingStateLoss();
                } else {
                    tr.add(builder.getReplace(), fragments.get(i))
                            .hide(fragments.get(i))
                            .commitAllowingStateLoss();
                }
            }
        }

    }

    /**
     * 返回上一个fragment, 作用类似记录上一个tab的位置
     *
     * @return 是否返回成功
     */
    public boolean popBackStack() {
        // Without back-stack mode there is nothing to pop, so the caller gets false.
        if (!builder.isAddToBackStack) return false;
        // Stops at the count left after the initial add: build gives 1, show(2) makes 2, a pop
        // returns to 1, and the next call returns false here.
        if (builder.getFragmentManager().getBackStackEntryCount() == builder.getExitBackStackEntryCount()){
            return false;
        }
        // FragmentManager queues the pop, but lastPosition is restored now from the top of
        // backPositions, which the matching show() pushed.
        builder.getFragmentManager().popBackStack();
        lastPosition = backPositions.pop();
        return true;
    }


    public static Builder builder() {
        return new Builder();
    }

    /**
     * 显示实现
     *
     * @param toPosition 显示位置
     */
    public void show(int toPosition) {


        //位置相同则退出
        if (toPosition == lastPosition) return;

        if (builder.isAddToBackStack) {

            FragmentTransaction fragmentTransaction = builder.getFragmentManager().beginTransaction();

            // A lower target index slides left-in and right-out, a higher one slides right-in and
            // left-out; for example, going from 2 to 0 enters with slide_left_in. The pop
            // animations stay fixed whatever the direction.
            if (builder.isNeedAnimation) {


                fragmentTransaction.setCustomAnimations(
                        toPosition <= lastPosition ? R.anim.jxgoo_slide_left_in : R.anim.jxgoo_slide_right_in,
                        toPosition <= lastPosition ? R.anim.jxgoo_slide_right_out : R.anim.jxgoo_slide_left_out,
                        R.anim.jxgoo_slide_left_in,
                        R.anim.jxgoo_slide_right_out
                );
            }

            // A fragment shown before is still added, so it is only shown again.
            Fragment fragment = builder.getFragmentList().get(toPosition);
            // The current fragment is hidden, not removed, so its view survives for a later
            // return.
            fragmentTransaction.hide(builder.getFragmentList().get(lastPosition));
            if (fragment.isAdded()) {
                fragmentTransaction.show(fragment);
            } else {
                fragmentTransaction.add(builder.getReplace(), fragment);
            }
            fragmentTransaction
                    .addToBackStack(builder.getBackStackName())
                    .commitAllowingStateLoss();
            // Pushed once for each back-stack entry this method adds, so backPositions stays in
            // step with the entries popBackStack() removes.
            backPositions.push(lastPosition);
        } else {

            FragmentTransaction fragmentTransaction = builder.getFragmentManager().beginTransaction();

            if (builder.isNeedAnimation) {
                // Follows the same direction rule as the back-stack branch, but sets no pop
                // animations because no entry is pushed.
                fragmentTransaction.setCustomAnimations(
                        toPosition <= lastPosition ? R.anim.jxgoo_slide_left_in :
                                R.anim.jxgoo_slide_right_in,
                        toPosition <= lastPosition ? R.anim.jxgoo_slide_right_out :
                                R.anim.jxgoo_slide_left_out
                );
            }

            // Relies on initialize() having added every fragment, so toggling visibility is
            // enough.
            fragmentTransaction
                    .hide(builder.getFragmentList().get(lastPosition))
                    .show(builder.getFragmentList().get(toPosition))
                    .commitAllowingStateLoss();

        }
        // Updated in both modes; the early return above keeps equal positions from reaching here.
        lastPosition = toPosition;

    }

    /**
     * 使用build模式实现对象的构造
     */
    public static final class Builder {

        private FragmentManager fragmentManager;

        /**
         * Must hold every index later passed to show() or setShowIndex(); get() throws for an
         * index outside the list.
         */
        private List<Fragment> fragmentList;

        private int replace; //替换控件的id

        private int showIndex; //显示哪个fragment

        private boolean isNeedAnimation = true;

        private boolean isAddToBackStack = false;

        private String backStackName; //回退栈名

        /**
         * The entry count at which popBackStack() stops; the default of 1 matches the single entry
         * that initialize() adds in back-stack mode.
         */
        private int exitBackStackEntryCount = 1;


        public int getExitBackStackEntryCount() {
            return exitBackStackEntryCount;
        }

        public boolean isAddToBackStack() {
            return isAddToBackStack;
        }

        public String getBackStackName() {
            return backStackName;
        }

        public FragmentManager getFragmentManager() {
            return fragmentManager;
        }

        public List<Fragment> getFragmentList() {
            return fragmentList;
        }

        public int getReplace() {
            return replace;
        }

        public int getShowIndex() {
            return showIndex;
        }

        public boolean isNeedAnimation() {
            return isNeedAnimation;
        }

        public Builder() {
        }

        /**
         * fragment管理器
         */
        public Builder setFragmentManager(FragmentManager fragmentManager) {
            this.fragmentManager = Preconditions.checkNotNull(fragmentManager);
            return this;
        }

        /**
         * 要控制的fragment集合
         */
        public Builder setFragmentList(List<Fragment> fragmentList) {
            this.fragmentList = Preconditions.checkNotNull(fragmentList);
            return this;
        }

        /**
         * 替换控件的id
         */
        public Builder setReplace(int replace) {
            this.replace = replace;
            return this;
        }

        /**
         * 缺省显示的fragment位置
         */
        public Builder setShowIndex(int showIndex) {
            this.showIndex = showIndex;
            return this;
        }

        public Builder setNeedAnimation(boolean needAnimation) {
            isNeedAnimation = needAnimation;
            return this;
        }

        public Builder setAddToBackStack(boolean addToBackStack) {
            isAddToBackStack = addToBackStack;
            return this;
        }

        public Builder setBackStackName(String backStackName) {
            this.backStackName = backStackName;
            return this;
        }

        public Builder setExitBackStackEntryCount(int exitBackStackEntryCount) {
            this.exitBackStackEntryCount = exitBackStackEntryCount;
            return this;
        }

        /**
         * 构建对象
         */
        public FragmentHelper build() {
            // Commits the first transactions right away, so the fragment manager and the list must
            // be set beforehand; a missing list makes initialize() throw a NullPointerException.
            return new FragmentHelper(this);
        }
    }

}
