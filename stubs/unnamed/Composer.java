// Stands in for androidx.compose.runtime.Composer(Impl): a group tree with positional slots whose nodes are Android Views.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class Composer {
    /** A group: its key, remembered slots and child groups by position, and the View when it is a node. */
    public static final class Group {
        public final int key;
        public final ArrayList<Object> slots = new ArrayList<>();
        public final ArrayList<Group> children = new ArrayList<>();
        public View node;
        public ScopeUpdateScope scope;

        Group(int key) {
            this.key = key;
        }
    }

    private static final class Frame {
        Group group;
        int slot;
        int child;
        boolean inserting;
        long keyHash;
        Frame nodeFrame;
        ArrayList<View> emitted;
        LocalMap locals;
        boolean skipped;
    }

    /** The composer composing on this thread right now; state reads are recorded against it. */
    public static final ThreadLocal<Composer> CURRENT = new ThreadLocal<>();
    static final int NODE_KEY = 125;

    public final Context context;
    public ViewGroup root;
    public CoroutineScopeFunction content;
    public boolean inserting;
    public long compoundKeyHash;
    public boolean composing;
    public final CompositionOwner owner = new CompositionOwner();
    private Group rootGroup = new Group(0);
    private final ArrayList<Frame> stack = new ArrayList<>();
    private final HashSet<ValueHolder> reads = new HashSet<>();
    private LocalMap rootLocals;
    private boolean scheduled;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Composer(Context context, ViewGroup root) {
        this.context = context;
        this.root = root;
        this.owner.composer = this;
        LocalMap locals = new LocalMap(null);
        locals.values.put(AndroidLocals.resources, context.getResources());
        locals.values.put(AndroidLocals.context, context);
        locals.values.put(AndroidLocals.VIEW, root);
        this.rootLocals = locals;
    }

    /** Sets the content and composes it at once. */
    public void setContent(CoroutineScopeFunction content) {
        this.content = content;
        rootGroup = new Group(0);
        recompose();
    }

    /** Runs the whole content again from the root: slots are kept by position, unchanged Views are reused. */
    public void recompose() {
        if (composing || content == null) return;
        scheduled = false;
        for (ValueHolder state : reads) state.observers.remove(this);
        reads.clear();
        Composer outer = CURRENT.get();
        CURRENT.set(this);
        composing = true;
        try {
            stack.clear();
            Frame frame = new Frame();
            frame.group = rootGroup;
            frame.inserting = rootGroup.slots.isEmpty() && rootGroup.children.isEmpty();
            frame.emitted = new ArrayList<>();
            frame.nodeFrame = frame;
            frame.locals = rootLocals;
            rootGroup.node = root;
            stack.add(frame);
            inserting = frame.inserting;
            compoundKeyHash = 0;
            content.invoke(this, 0);
            finish(frame);
            stack.clear();
        } finally {
            composing = false;
            CURRENT.set(outer);
        }
    }

    /** Called by a state this composition read when its value is set; the recomposition runs on the main thread. */
    public void invalidate() {
        synchronized (this) {
            if (scheduled) return;
            scheduled = true;
        }
        handler.post(this::recompose);
    }

    void recordRead(ValueHolder state) {
        if (reads.add(state)) state.observers.add(this);
    }

    private Frame top() {
        return stack.get(stack.size() - 1);
    }

    // ---- groups ----

    public void startGroup(int key) {
        start(key, false);
    }

    public void startReplaceGroup(int key) {
        start(key, false);
    }

    public void startRestartGroup(int key) {
        Group g = start(key, false);
        if (g.scope == null) g.scope = new ScopeUpdateScope(owner);
        g.scope.markStarted();
    }

    public void startNode() {
        start(NODE_KEY, true);
    }

    private Group start(int key, boolean node) {
        Frame parent = top();
        Group g = null;
        List<Group> siblings = parent.group.children;
        if (parent.child < siblings.size() && siblings.get(parent.child).key == key) {
            g = siblings.get(parent.child);
        }
        boolean fresh = g == null;
        if (fresh) {
            g = new Group(key);
            // A different group at this position is dropped: slots are kept by position only.
            if (parent.child < siblings.size()) siblings.set(parent.child, g);
            else siblings.add(g);
        }
        parent.child++;
        Frame f = new Frame();
        f.group = g;
        f.inserting = parent.inserting || fresh;
        f.keyHash = compoundKeyHash;
        f.locals = parent.locals;
        f.nodeFrame = node ? f : parent.nodeFrame;
        if (node) f.emitted = new ArrayList<>();
        stack.add(f);
        inserting = f.inserting;
        compoundKeyHash = Long.rotateLeft(compoundKeyHash, 3) ^ key;
        return g;
    }

    /** Ends the innermost group; true ends a node group and puts its View in the parent. */
    public void endGroup(boolean node) {
        Frame f = stack.remove(stack.size() - 1);
        Group g = f.group;
        if (!f.skipped) {
            trim(g.slots, f.slot);
            trim(g.children, f.child);
        }
        if (node) {
            finish(f);
            top().nodeFrame.emitted.add(g.node);
        }
        compoundKeyHash = f.keyHash;
        inserting = top().inserting;
    }

    public void endReplaceGroup(boolean node) {
        endGroup(node);
    }

    /**
     * Compose returns null when the group's scope read no state; this always hands back the scope
     * made in startRestartGroup.
     */
    public ScopeUpdateScope endRestartGroup() {
        ScopeUpdateScope scope = top().group.scope;
        endGroup(false);
        return scope;
    }

    /** Keeps the current group's earlier output: its slots, children and their Views. */
    public void skipToGroupEnd() {
        Frame f = top();
        for (int i = f.child; i < f.group.children.size(); i++) collectNodes(f.group.children.get(i), f.nodeFrame.emitted);
        f.skipped = true;
    }

    private static void collectNodes(Group g, List<View> out) {
        if (g.node != null) {
            out.add(g.node);
            return;
        }
        for (Group child : g.children) collectNodes(child, out);
    }

    private static void trim(List<?> list, int size) {
        while (list.size() > size) list.remove(list.size() - 1);
    }

    /** Puts a node's Views from this pass under its ViewGroup, in order, touching it only when they differ. */
    private static void finish(Frame f) {
        if (!(f.group.node instanceof ViewGroup)) return;
        ViewGroup parent = (ViewGroup) f.group.node;
        List<View> wanted = f.emitted;
        boolean same = parent.getChildCount() == wanted.size();
        for (int i = 0; same && i < wanted.size(); i++) same = parent.getChildAt(i) == wanted.get(i);
        if (same) return;
        parent.removeAllViews();
        for (View v : wanted) {
            if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
            parent.addView(v);
        }
    }

    public boolean shouldExecute(int flags, boolean parametersChanged) {
        // The whole content runs again on every recomposition, so nothing is skipped.
        return true;
    }

    public void startDefaults() {
        start(-127, false);
    }

    public void endDefaults() {
        endGroup(false);
    }

    /**
     * Always true here; Compose returns false only while it is skipping, which this composer never
     * does.
     */
    public boolean isDefaultsInvalid() {
        return true;
    }

    // ---- nodes ----

    /** Without a factory the node is a layout: a LinearLayout whose orientation the measure policy sets. */
    public void createNode() {
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        top().group.node = layout;
    }

    public void createNode(java.util.function.Function<Context, View> factory) {
        View view = factory.apply(context);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        top().group.node = view;
    }

    /**
     * Empty because the node View stays in its Group between passes, so nothing has to be made
     * current as Compose's useNode does.
     */
    public void useNode() {
    }

    /** The View of the innermost node group. */
    public View currentNode() {
        return top().nodeFrame.group.node;
    }

    /** Emits a leaf View node under key, created once by factory, with the modifier applied; returns it to be set up. */
    @SuppressWarnings("unchecked")
    public <T extends View> T leaf(int key, java.util.function.Function<Context, T> factory, Modifier modifier) {
        startGroup(key);
        startNode();
        if (inserting) createNode((java.util.function.Function<Context, View>) (java.util.function.Function<?, ?>) factory);
        T view = (T) currentNode();
        UpdaterOps.set(Updaters.setModifier, this, modifier == null ? ModifierCompanion.INSTANCE : modifier);
        endGroup(true);
        endGroup(false);
        return view;
    }

    /** Runs block on the current node with value (Updater.set's apply step). */
    public void apply(Object block, Object value) {
        ((CoroutineScopeFunction) block).invoke(currentNode(), value);
    }

    // ---- slots ----

    public Object rememberedValue() {
        Frame f = top();
        List<Object> slots = f.group.slots;
        Object value = f.inserting || f.slot >= slots.size() ? Markers.EMPTY : slots.get(f.slot);
        f.slot++;
        return value;
    }

    public void updateRememberedValue(Object value) {
        Frame f = top();
        List<Object> slots = f.group.slots;
        int index = f.slot - 1;
        while (slots.size() <= index) slots.add(Markers.EMPTY);
        slots.set(index, value);
    }

    public boolean changed(Object value) {
        Object old = rememberedValue();
        if (old != Markers.EMPTY && java.util.Objects.equals(old, value)) return false;
        updateRememberedValue(value);
        return true;
    }

    public boolean changed(int value) {
        return changed((Object) value);
    }

    public boolean changed(long value) {
        return changed((Object) value);
    }

    public boolean changed(float value) {
        return changed((Object) value);
    }

    public boolean changed(boolean value) {
        return changed((Object) value);
    }

    public boolean changedFlag(boolean value) {
        return changed((Object) value);
    }

    public boolean changedInstance(Object value) {
        Object old = rememberedValue();
        if (old == value && old != Markers.EMPTY) return false;
        updateRememberedValue(value);
        return true;
    }

    // ---- locals ----

    public Object consume(LazyStore local) {
        return top().locals.get(local);
    }

    public LocalMap currentCompositionLocals() {
        return top().locals;
    }

    /** Values provided here are seen by consume() until the matching endProviders. */
    public void startProviders(LocalMap provided) {
        LocalMap map = new LocalMap(top().locals);
        map.values.putAll(provided.values);
        startGroup(201);
        top().locals = map;
    }

    public void endProviders() {
        endGroup(false);
    }

    // ---- short names used by the shrunk callers ----

    public void X(int key) {
        startRestartGroup(key);
    }

    public boolean f(Object value) {
        return changed(value);
    }

    public boolean O(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    public ScopeUpdateScope r() {
        return endRestartGroup();
    }

    public void R() {
        skipToGroupEnd();
    }
}
