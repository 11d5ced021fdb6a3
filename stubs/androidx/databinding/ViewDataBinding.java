// Stand-in for androidx.databinding.ViewDataBinding (the data binding runtime is not served): the base of the
// hand-written bindings in app/databinding, with the members they and com.nortalio.chat.DataBinderMapperImpl
// call. It finds the views of an inflated layout (mapBindings), keeps the binding on its root view and runs
// a binding's pending expressions on the main thread after invalidateAll/requestRebind.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final String LAYOUT_TAG_PREFIX = "layout/";
    private static final Handler UI_THREAD_HANDLER = new Handler(Looper.getMainLooper());

    private final View mRoot;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;

    /** The binding whose layout includes this one; it runs this binding's expressions with its own. */
    public ViewDataBinding containingBinding;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            if (!mRoot.isAttachedToWindow()) {
                // Runs again once the root is on screen.
                mRoot.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        v.removeOnAttachStateChangeListener(this);
                        mRebindRunnable.run();
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
                return;
            }
            executePendingBindings();
        }
    };

    /**
     * @param localFieldCount observable fields the binding watches (none here)
     * @param bindingComponent the DataBindingComponent the layout was bound with
     */
    protected ViewDataBinding(View root, int localFieldCount, Object bindingComponent) {
        mRoot = root;
    }

    /** Marks every expression dirty and asks for a rebind. */
    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    /** Writes the dirty expressions to the views. */
    protected abstract void executeBindings();

    @Override
    public View getRoot() {
        return mRoot;
    }

    /** Runs the pending expressions now; an included binding runs them through the binding that includes it. */
    public void executePendingBindings() {
        if (containingBinding != null) {
            containingBinding.executePendingBindings();
            return;
        }
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Schedules executePendingBindings on the main thread, once until it has run. */
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        UI_THREAD_HANDLER.post(mRebindRunnable);
    }

    /** Keeps this binding on its root view, where DataBindingUtil.getBinding and mapBindings find it. */
    public void setRootTag(View view) {
        view.setTag(this);
    }

    static ViewDataBinding getBinding(View view) {
        Object tag = view == null ? null : view.getTag();
        return tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
    }

    /**
     * Finds the views of an inflated layout: slot n gets the view tagged "binding_n" (the root tagged
     * "layout/name_n"), else the view whose id viewsWithIds maps to n; an included data-binding layout
     * named in includes is bound itself and its binding goes to its slot.
     */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            // Already bound by the layout that includes it.
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            index = parseTagInt(tag, tag.lastIndexOf('_') + 1);
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            index = parseTagInt(tag, BINDING_TAG_PREFIX.length());
        } else if (viewsWithIds != null && view.getId() > 0) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                int include = includes == null ? -1 : includes.indexOf(child.getTag());
                if (include >= 0) {
                    bindings[includes.indexes[include]] =
                            DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[include]);
                } else {
                    mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
                }
            }
        }
    }

    private static int parseTagInt(String tag, int start) {
        int value = 0;
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        for (int i = start; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    /** The data-binding layouts a layout includes: their names, binding slots and layout ids. */
    public static class IncludedLayouts {
        String[] layouts = new String[0];
        int[] indexes = new int[0];
        int[] layoutIds = new int[0];

        /** @param bindingCount the slots of the including layout */
        public IncludedLayouts(int bindingCount) {
        }

        public void setIncludes(String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts = layouts;
            this.indexes = indexes;
            this.layoutIds = layoutIds;
        }

        /** The include whose root carries tag ("layout/name_0"), or -1. */
        int indexOf(Object tag) {
            if (!(tag instanceof String) || !((String) tag).startsWith(LAYOUT_TAG_PREFIX)
                    || !((String) tag).endsWith("_0")) {
                return -1;
            }
            String tagString = (String) tag;
            String name = tagString.substring(LAYOUT_TAG_PREFIX.length(), tagString.length() - 2);
            for (int i = 0; i < layouts.length; i++) {
                if (layouts[i].equals(name)) {
                    return i;
                }
            }
            return -1;
        }
    }
}
