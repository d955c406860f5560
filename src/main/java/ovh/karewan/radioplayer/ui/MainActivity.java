/*
 * Hosts the main screen. It owns a lazily created MainViewModel, prepares window insets and bar
 * styling before the base onCreate runs, and registers a back callback tied to the activity
 * lifecycle. It then sets a ComposeHostView whose content is the view model's screen state with an
 * exit action bound to this activity. Media search intents, both the launching one and later ones
 * delivered to onNewIntent, are forwarded to the view model as search commands, and onStop
 * notifies the view model.
 */
package ovh.karewan.radioplayer.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import ovh.karewan.radioplayer.R;

import unnamed.ActionSource;
import unnamed.ActivityLambda;
import unnamed.ActivityLifecycle;
import unnamed.BackCallback;
import unnamed.BackDispatcher;
import unnamed.BarStyle;
import unnamed.BarStyleLambda;
import unnamed.BaseActivity;
import unnamed.CallbackAdapter;
import unnamed.CallbackDispatcher;
import unnamed.CallbackRegistration;
import unnamed.ChildIterator;
import unnamed.ClassRef;
import unnamed.ClassRefs;
import unnamed.ComposableContent;
import unnamed.ComposeHostView;
import unnamed.DispatcherState;
import unnamed.FileNameUtils;
import unnamed.InsetsTag;
import unnamed.LangUtils;
import unnamed.LayoutDefaults;
import unnamed.LazyViewModel;
import unnamed.LifecycleOwners;
import unnamed.LifecycleState;
import unnamed.MainViewModel;
import unnamed.ObserverLambda;
import unnamed.ObserverRemover;
import unnamed.OwnerLambda;
import unnamed.ProbeView;
import unnamed.Registry;
import unnamed.ScreenContent;
import unnamed.ScreenState;
import unnamed.SearchCommand;
import unnamed.StateStream;
import unnamed.Store;
import unnamed.StoreOwners;
import unnamed.ViewInsetsProbe;
import unnamed.ViewTreeHelper;
import unnamed.WindowInsetsHolder;

public final class MainActivity extends BaseActivity {
    public static final int STABILITY = 0;
    /**
     * Built in the constructor but resolved only on the first getValue, so the view model is not
     * created until something asks for it.
     */
    public final LazyViewModel viewModelLazy;
    
    public MainActivity() {
        ActivityLambda factoryProducer = new ActivityLambda((byte) 0);
        factoryProducer.activity = this;
        VarHandle.storeStoreFence();
        // Three producers, selected by their byte cases, supply the factory, the store and the
        // creation extras. Each keeps a reference to this activity and is only called when the
        // lazy value is resolved.
        ClassRef viewModelClass = ClassRefs.of(MainViewModel.class);
        ActivityLambda storeProducer = new ActivityLambda((byte) 1);
        storeProducer.activity = this;
        VarHandle.storeStoreFence();
        ActivityLambda extrasProducer = new ActivityLambda((byte) 2);
        extrasProducer.activity = this;
        VarHandle.storeStoreFence();
        LazyViewModel lazy = new LazyViewModel();
        lazy.viewModelClass = viewModelClass;
        lazy.storeProducer = storeProducer;
        lazy.factoryProducer = factoryProducer;
        lazy.extrasProducer = extrasProducer;
        VarHandle.storeStoreFence();
        this.viewModelLazy = lazy;
    }
    
    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModelLazy.getValue();
    }
    
    public final void handleSearchIntent(Intent intent) {
        // A null intent yields a null action and is ignored, as is any action other than the media
        // play-from-search one.
        if (LangUtils.areEqual(intent != null ? intent.getAction() : null, "android.media.action.MEDIA_PLAY_FROM_SEARCH")) {
            MainViewModel viewModel = this.getViewModel();
            // The query extra is passed on unchecked and may be null if the sender left it out.
            String query = intent.getStringExtra("query");
            SearchCommand command = new SearchCommand((byte) 3);
            command.query = query;
            VarHandle.storeStoreFence();
            viewModel.handle(command);
        }
        
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Both bar styles share the same dark-mode detection case and are consumed by the insets
        // probe below.
        BarStyleLambda statusBarCheck = new BarStyleLambda((byte) 29);
        BarStyle statusBarStyle = new BarStyle();
        statusBarStyle.detectDarkMode = statusBarCheck;
        VarHandle.storeStoreFence();
        BarStyleLambda navigationBarCheck = new BarStyleLambda((byte) 29);
        BarStyle navigationBarStyle = new BarStyle();
        navigationBarStyle.detectDarkMode = navigationBarCheck;
        VarHandle.storeStoreFence();
        View decorView = getWindow().getDecorView();
        // One WindowInsetsHolder is kept in a static field, created on first need and reused by
        // every activity instance in the process.
        WindowInsetsHolder insetsHolder = FileNameUtils.windowInsetsHolder;
        if (insetsHolder == null) {
            insetsHolder = new WindowInsetsHolder();
            FileNameUtils.windowInsetsHolder = insetsHolder;
        }
        ViewInsetsProbe probe = new ViewInsetsProbe((byte) 0);
        probe.insetsHolder = insetsHolder;
        probe.statusBarStyle = statusBarStyle;
        probe.navigationBarStyle = navigationBarStyle;
        probe.activity = this;
        probe.view = decorView;
        VarHandle.storeStoreFence();
        ViewGroup rootView = (ViewGroup) decorView;
        ChildIterator children = new ChildIterator((byte) 3);
        children.parent = rootView;
        VarHandle.storeStoreFence();
        boolean present = false;
        
        // Only direct children of the decor view are scanned for a view tagged with an InsetsTag.
        while (children.hasNext()) {
            View childView = (View) children.next();
            if (childView.getTag() instanceof InsetsTag) {
                present = true;
                break;
            }
        }
        
        // The probe view is added only once per decor view
        if (!present) {
            Context context = rootView.getContext();
            View probeView = new ProbeView(probe, context);
            probeView.setTag(insetsHolder);
            // Visibility 8 is View.GONE, so the probe takes no space and, with willNotDraw set,
            // never draws.
            probeView.setVisibility(8);
            probeView.setWillNotDraw(true);
            rootView.addView(probeView);
        }
        
        // The probe runs once right away and the holder is attached to the window, both before
        // super.onCreate, so styling is in place before any content is set.
        probe.run();
        Window window = getWindow();
        insetsHolder.attach(window);
        super.onCreate(savedInstanceState);
        BackDispatcher dispatcher = (BackDispatcher) backDispatcherLazy.getValue();
        OwnerLambda onBack = new OwnerLambda((byte) 26);
        onBack.owner = this;
        VarHandle.storeStoreFence();
        BackCallback callback = new BackCallback();
        callback.onBack = onBack;
        ArrayList registrations = new ArrayList<>();
        callback.enabled = true;
        CopyOnWriteArrayList removers = new CopyOnWriteArrayList<>();
        VarHandle.storeStoreFence();
        ActivityLifecycle lifecycle = this.activityLifecycle;
        // A destroyed lifecycle gets no back callback. Otherwise the registration is enabled and
        // added to the dispatcher's callback registry, an observer holding both the registration
        // and the lifecycle is added, and a remover for that observer is recorded.
        if (lifecycle.state != LifecycleState.DESTROYED) {
            CallbackAdapter adapter = new CallbackAdapter();
            adapter.callback = callback;
            adapter.owner = this;
            VarHandle.storeStoreFence();
            CallbackRegistration registration = new CallbackRegistration((byte) 0);
            registration.handler = adapter;
            registration.active = true;
            registration.callback = callback;
            VarHandle.storeStoreFence();
            registrations.add(registration);
            registration.setPaused(false);
            Registry.register(((DispatcherState) dispatcher.stateLazy.getValue()).callbacks, registration);
            ObserverLambda observer = new ObserverLambda((byte) 2);
            observer.registration = registration;
            observer.lifecycle = lifecycle;
            VarHandle.storeStoreFence();
            lifecycle.addObserver(observer);
            ObserverRemover remover = new ObserverRemover();
            remover.lifecycle = lifecycle;
            remover.observer = observer;
            VarHandle.storeStoreFence();
            removers.add(remover);
        }
        
        // Same screen state as the view model's, with exit bound to this activity
        ScreenState source = getViewModel().screenState;
        StateStream state = source.state;
        ActionSource actions = source.actions;
        Store playlistSource = source.playlistSource;
        StateStream searchState = source.searchState;
        ActionSource searchActions = source.searchActions;
        CallbackDispatcher dialogs = source.dialogs;
        Store exitSource = source.exitSource;
        // The exit action is a reference to this activity's exit method. The copy handed to the UI
        // therefore calls into the current instance, while the view model's own screen state is
        // left unchanged.
        Store exitAction = new Store(0, this, MainActivity.class, "exit", "exit()V", 0, (byte) 5);
        ScreenState screenState = new ScreenState(state, actions, playlistSource, searchState, searchActions, dialogs, exitSource, exitAction);
        ScreenContent content = new ScreenContent((byte) 0);
        content.activity = this;
        content.state = screenState;
        VarHandle.storeStoreFence();
        ComposableContent composable = new ComposableContent(-20100612, true, content);
        // If the content frame already holds a ComposeHostView, its content is replaced in place;
        // otherwise a new host is created.
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeHostView existingView;
        if (childAt instanceof ComposeHostView) {
            existingView = (ComposeHostView) childAt;
        } else {
            existingView = null;
        }
        
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(composable);
        } else {
            ComposeHostView hostView = new ComposeHostView(this);
            hostView.contentState = ViewTreeHelper.mutableStateOf(null);
            VarHandle.storeStoreFence();
            hostView.setParentCompositionContext(null);
            hostView.setContent(composable);
            View windowDecorView = getWindow().getDecorView();
            // Lifecycle, view-model store and saved-state owners are tagged on the decor view only
            // where none is already found, so owners set elsewhere are kept.
            if (LifecycleOwners.findOwner(windowDecorView) == null) {
                windowDecorView.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            if (StoreOwners.findOwner(windowDecorView) == null) {
                windowDecorView.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (ViewTreeHelper.findSavedStateOwner(windowDecorView) == null) {
                windowDecorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
            setContentView(hostView, LayoutDefaults.DEFAULT_PARAMS);
        }
        
        // The launching intent is handled only on a fresh start, so after recreation with saved
        // state the same search is not sent again.
        if (savedInstanceState == null) {
            this.handleSearchIntent(this.getIntent());
        }
        
    }
    
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents delivered to an existing instance go through the same search check.
        this.handleSearchIntent(intent);
    }
    
    @Override
    public final void onStop() {
        super.onStop();
        // The view model is told only after the base onStop has run.
        this.getViewModel().onStopped();
    }
}
