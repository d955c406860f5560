/*
 * Runs one no-argument function reference chosen by the type byte, with receiver cast to a
 * different class in each case. The cases submit a list, toggle playback or start a station,
 * refresh and restart the activity, read focus or player state, settle pending focus
 * invalidations, run a Runnable, wrap a content-capture session, or read the native output sample
 * rate. Cases run for their side effects return Unit. Case 3 walks up from the active focus target
 * and sends focus events to the pending event nodes it meets; the ones it doesn't reach turn
 * inactive.
 */
package unnamed;

import android.media.AudioTrack;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import java.lang.invoke.VarHandle;
import java.util.List;

import kotlin.Unit;

import ovh.karewan.radioplayer.ui.MainActivity;

public final class Store extends FunctionReferenceBase implements NoArgFunction {
    public final byte type;
    /**
     * The reflection details go to the superclass; type only selects the branch in invoke.
     */
    public Store(int arity, Object receiver, Class owner, String name, String signature, int flags, byte type) {
        super(arity,receiver,owner,name,signature,flags);
        this.type=type;
    }

    @Override
    public final Object invoke() {
        Unit unit=Unit.INSTANCE;
        switch(this.type){
            case 7:{
                ListBinding binding=(ListBinding)this.receiver;
                // Submits the list value as it is at this call.
                binding.adapter.submitList((List)binding.items.getValue());
                return unit;
            }
            case 6:
                final MainViewModel model=(MainViewModel)this.receiver;
                PlayerUiState state=(PlayerUiState)model.stateStore.state.getValue();
                // Active playback dispatches command 18. Otherwise the station is chosen in order:
                // the current one, the first favorite, then the first station. Nothing is sent
                // when all three are empty.
                if(state.playback.isActive()){
                    model.dispatch(new SearchCommand((byte)18));
                }else{
                    MediaItem mitem=state.station;
                    if(mitem==null){
                        StationItem item= (StationItem) CollectionUtil.firstOrNull(state.favorites);
                        if(item==null){
                            item= (StationItem) CollectionUtil.firstOrNull(state.stations);
                        }
                        mitem=item!=null?item.mediaItem:null;
                    }
                    if(mitem!=null){
                        SearchCommand event=new SearchCommand((byte)27);
                        event.item=mitem;
                        // The fence orders the item write before the event is published to
                        // dispatch.
                        VarHandle.storeStoreFence();
                        model.dispatch(event);
                    }
                }
                return unit;
            case 5: {
                MainActivity activity=(MainActivity)this.receiver;
                // The view model refresh runs before the activity restarts.
                activity.getViewModel().refresh();
                UiUtils.restartActivity(activity);
                return unit;
            }
            case 4:
                return FocusTargetNode.resolveState(((FocusTargetOwner)this.receiver).target);
            case 3: {
                FocusInvalidationManager manager=(FocusInvalidationManager)this.receiver;
                // Pending focus target nodes and pending focus event nodes; both sets are cleared
                // at the end of this case.
                ObjectScatterSet targetNodes=manager.focusTargetNodes;
                ObjectScatterSet eventNodes=manager.focusEventNodes;
                FocusOwnerImpl focusOwner=manager.focusOwner;
                FocusTargetNode activeTarget=focusOwner.getActiveFocusTarget();
                if(activeTarget==null){
                    // nothing is focused: every pending event node turns inactive
                    Object[] elements=eventNodes.elements;
                    long[] metadata=eventNodes.metadata;
                    // The last group index is length − 2; each group holds 8 slots, except that
                    // group, for which slotCount is 7 and the loop then ends.
                    int lastGroup=metadata.length-2;
                    if(lastGroup>=0){
                        int group=0;
                        while(true){
                            long slots=metadata[group];
                            // Skips groups whose metadata marks no slot as full; within a group, a
                            // byte below 128 marks a full slot.
                            if((~slots<<7&slots&0x8080808080808080L)!=-9187201950435737472L){
                                int slotCount=8-(~(group-lastGroup)>>>31);
                                for(int slot=0;slot<slotCount;slot++){
                                    if((slots&0xffL)<128L){
                                        ((FocusEventNode)elements[(group<<3)+slot]).onFocusEvent(FocusStateKind.Inactive);
                                    }
                                    slots>>=8;
                                }
                                if(slotCount!=8){
                                    break;
                                }
                            }
                            if(group==lastGroup){
                                break;
                            }
                            group++;
                        }
                    }
                }else if(activeTarget.isAttached){
                    // A pending target is invalidated first, so getFocusState below reflects its
                    // updated state.
                    if(targetNodes.contains(activeTarget)){
                        activeTarget.invalidateFocus();
                    }
                    FocusStateKind focusState=activeTarget.getFocusState();
                    if(!activeTarget.node.isAttached){
                        InlineChecks.throwIllegalState("visitAncestors called on an unattached node");
                    }
                    ModifierNode node=activeTarget.node;
                    LayoutNode layoutNode=UiUtils.requireLayoutNode(activeTarget);
                    // Counts focus targets (bit 0x400) met on the way up, the active target being
                    // the first. Example: an event node below the next target up sees count 1 and
                    // gets focusState; one above that target sees 2 and gets ActiveParent.
                    int focusTargetCount=0;
                    // walk the ancestors and notify each pending event node with the state it sees
                    while(layoutNode!=null){
                        // Mask 0x1400 covers the target bit 0x400 and the other kind bit of
                        // interest; layout nodes whose chains hold neither are skipped entirely.
                        if((layoutNode.nodes.head.aggregateChildKindSet&0x1400)!=0){
                            for(;node!=null;node=node.parent){
                                int kindSet=node.kindSet;
                                if((kindSet&0x1400)!=0){
                                    if((kindSet&0x400)!=0){
                                        focusTargetCount++;
                                    }
                                    if(node instanceof FocusEventNode&&eventNodes.contains(node)){
                                        if(focusTargetCount<=1){
                                            ((FocusEventNode)node).onFocusEvent(focusState);
                                        }else{
                                            ((FocusEventNode)node).onFocusEvent(FocusStateKind.ActiveParent);
                                        }
                                        // Nodes notified here are removed, so the inactive pass
                                        // below reaches only the nodes this walk did not.
                                        eventNodes.remove(node);
                                    }
                                }
                            }
                        }
                        layoutNode=layoutNode.getParent();
                        if(layoutNode!=null){
                            NodeChain chain=layoutNode.nodes;
                            if(chain!=null){
                                // Continues the walk from the tail of the parent layout node's
                                // chain.
                                node=(TailNode)chain.tail;
                                continue;
                            }
                        }
                        // With no parent chain, node is null and the inner loop does nothing
                        // before the outer loop ends.
                        node=null;
                    }
                    // event nodes not reached from the focused node turn inactive
                    Object[] elements=eventNodes.elements;
                    long[] metadata=eventNodes.metadata;
                    int lastGroup=metadata.length-2;
                    if(lastGroup>=0){
                        int group=0;
                        while(true){
                            long slots=metadata[group];
                            if((~slots<<7&slots&0x8080808080808080L)!=-9187201950435737472L){
                                int slotCount=8-(~(group-lastGroup)>>>31);
                                for(int slot=0;slot<slotCount;slot++){
                                    if((slots&0xffL)<128L){
                                        ((FocusEventNode)elements[(group<<3)+slot]).onFocusEvent(FocusStateKind.Inactive);
                                    }
                                    slots>>=8;
                                }
                                if(slotCount!=8){
                                    break;
                                }
                            }
                            if(group==lastGroup){
                                break;
                            }
                            group++;
                        }
                    }
                }
                // Focus is reset when nothing holds focus or the root has ended up Inactive.
                if(focusOwner.getActiveFocusTarget()==null||focusOwner.rootFocusNode.getFocusState()==FocusStateKind.Inactive){
                    focusOwner.resetFocus();
                }
                targetNodes.clear();
                eventNodes.clear();
                // Clearing the flag lets the next invalidation schedule a new pass.
                manager.isInvalidationScheduled=false;
                return unit;
            }
            case 2:
                return ((PlayerStateSource)this.receiver).currentState();
            case 1:
                ((Runnable)this.receiver).run();
                return unit;
            case 0:
                // The view is marked important for content capture before its session is read;
                // when there is no session, null is returned.
                View hostView=(ComposeHostView)this.receiver; hostView.setImportantForContentCapture(1);
                ContentCaptureSession session = hostView.getContentCaptureSession();
                ContentCaptureSessionCompat coreSession=null;
                if(session!=null){
                    ContentCaptureSessionCompat mSession = new ContentCaptureSessionCompat(0);
                    mSession.session = session;
                    mSession.view = hostView;
                    // The fence orders the field writes before the wrapper is returned.
                    VarHandle.storeStoreFence();
                    coreSession=mSession;
                }
                return coreSession;
            default:
                int sampleRate;
                try {
                    // 3 is AudioTrack's music stream type; a RuntimeException gives 0, and the
                    // value is returned boxed.
                    sampleRate = AudioTrack.getNativeOutputSampleRate(3);
                } catch (RuntimeException e) {
                    sampleRate = 0;
                }
                return sampleRate;

        }
        
    }
}
