/*
 * Collects Compose and media helpers: composable functions that track argument changes through
 * Composer dirty bits and remember state across recompositions, set utilities for equality,
 * hashing, filtering and removal, pssh box parsing and building over byte buffers, and a parser
 * for compact source-information strings. The two composables with restart groups follow one
 * order: start the group, compute the dirty bits, then either run the body or skip to the group
 * end, and finally end the group and attach a restarter holding the arguments for a later rerun.
 * The remember steps use Markers.EMPTY to mean nothing is stored yet.
 */
package unnamed

import android.view.View
import java.nio.ByteBuffer
import java.util.Objects
import java.util.SortedSet
import java.util.UUID

/**
 * Returns the one ViewWindowInsets kept for the view in the shared instances map, creating it on
 * first request; locking the map makes concurrent callers for the same view get the same instance.
 */
fun getOrCreateForView(view: View): ViewWindowInsets {
    val instances = ViewWindowInsets.instances
    synchronized(instances) {
        return instances.getOrPut(view) {
            ViewWindowInsets(view)
        } as ViewWindowInsets
    }
}


fun createRootNode(): RootNode {
    return RootNode(null)
}

fun ColoredText(
    text: TextValue,
    hinted: Callback,
    color: Modifier,
    selectable: Boolean,
    style: TextStyle, fonts: SlotContent, fonts1: SlotContent, fonts2: SlotContent,
    paint: TextTransform,
    keyboardOptions: InputOptions, keyboardActions: InputActions,
    singleLine: Boolean, requestedMaxLines: Int,
    requestedMinLines: Int, verticalAlignment: NodeShape,
    contentColor: TextColors,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-1126989771)
    // Each checked argument adds one of two bits, depending on whether the composer reports it as
    // changed; the constant ORed in sets bits for the arguments that are not checked.
    val dirty = changed or (if (composer.changed(text)) 4 else 2) or
            (if (composer.changedInstance(hinted)) 32 else 16) or 0x196c00
    val dirty1 = (if (composer.changed(keyboardActions)) 1048576 else 524288) or 0x32c36db6
    val dirty2 = 6 or (if (composer.changed(verticalAlignment)) 32 else 16) or
            (if (composer.changed(contentColor)) 256 else 128)
    var enabled = selectable
    var textStyle = style
    var transform = paint
    var maxLines = requestedMaxLines
    var minLines = requestedMinLines
    // The second argument is true when any dirty word differs from the pattern tested here, and
    // shouldExecute combines it with the low bit of dirty to decide whether the body runs.
    if (composer.shouldExecute(
            dirty and 1,
            (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378 || (dirty2 and 0x93) != 146
        )
    ) {
        composer.startDefaults()
        // When the caller sets bit 1 of changed and the defaults are still valid, the passed
        // values are kept. Otherwise the style comes from TextStyleLocals.STYLE, and the passed
        // selectable, paint and line limits are replaced by their defaults.
        if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
            composer.skipToGroupEnd()
        } else {
            textStyle = composer.consume(TextStyleLocals.STYLE) as TextStyle
            transform = TextTransforms.DEFAULT
            // One line when singleLine is set, no limit otherwise.
            maxLines = if (singleLine) 1 else Int.MAX_VALUE
            minLines = 1
            enabled = true
        }
        composer.endDefaults()

        composer.startReplaceGroup(-391753178)
        // The interaction source is created only when nothing is remembered yet and is reused
        // afterwards, so collectFocused reads the same source on each run.
        var remembered = composer.rememberedValue()
        if (remembered === Markers.EMPTY) {
            remembered = ComposeSupport.newInteractionSource()
            composer.updateRememberedValue(remembered)
        }
        val revertColorState = remembered as ScopeState
        composer.endGroup(false)

        composer.startReplaceGroup(-705368401)
        var currentTextColor = textStyle.color()
        // Colors.UNSPECIFIED is replaced by one of the field colors, chosen by state
        if (currentTextColor == Colors.UNSPECIFIED) {
            val focused = CommonUtil.collectFocused(revertColorState, composer, 0).value as Boolean
            // Example: with an unspecified style color, enabled true and the source reporting
            // focus, the text takes contentColor.focusedColor; a disabled field takes
            // disabledColor whatever the focus.
            currentTextColor = when {
                !enabled -> contentColor.disabledColor
                focused -> contentColor.focusedColor
                else -> contentColor.unfocusedColor
            }
        }
        composer.endGroup(false)

        // The merged style carries only the resolved color; when the style already had a color,
        // currentTextColor equals it.
        val mergedStyle = textStyle.merge(TextStyle(currentTextColor))
        // The selection colors from contentColor are provided to the content lambda through
        // SelectionLocals.LOCAL.
        val provided = SelectionLocals.LOCAL.provides(contentColor.selectionColors)

        // The content object carries every argument, with the resolved enabled flag, merged style
        // and line limits, into the remembered lambda.
        val content = ColoredTextContent()
        content.color = color
        content.contentColor = contentColor
        content.text = text
        content.hinted = hinted
        content.selectable = enabled
        content.style = mergedStyle
        content.fontWeight = keyboardOptions
        content.paddingValues = keyboardActions
        content.supposedMinValidChar = singleLine
        content.charset = maxLines
        content.locale = (minLines and 1) != 0
        content.paint = transform
        content.revertColorState = revertColorState
        content.fonts = fonts
        content.fonts1 = fonts1
        content.fonts2 = fonts2
        content.verticalAlignment = verticalAlignment
        ComposeSupport.provide(
            provided,
            ComposableLambdas.rememberLambda(-306109195, content, composer),
            composer,
            56
        )
    } else {
        composer.skipToGroupEnd()
    }
    // A non-null scope means this group can be recomposed alone. The restarter stores the
    // arguments, including the defaults resolved above, so a rerun starts from them.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        val restarter = ColoredTextRestarter()
        restarter.text = text
        restarter.hinted = hinted
        restarter.color = color
        restarter.selectable = enabled
        restarter.style = textStyle
        restarter.fonts = fonts
        restarter.fonts1 = fonts1
        restarter.fonts2 = fonts2
        restarter.paint = transform
        restarter.fontWeight = keyboardOptions
        restarter.paddingValues = keyboardActions
        restarter.supposedMinValidChar = singleLine
        restarter.charset = maxLines
        restarter.locale = (minLines and 1) != 0
        restarter.verticalAlignment = verticalAlignment
        restarter.contentColor = contentColor
        scope.listener = restarter
    }
}


/**
 * Suspends until an event batch from the Main pass has a type sharing a bit with 0x42 and every
 * change in it passes ChangeChecks.isAccepted, then returns its first change. Any other batch is
 * ignored and the wait goes on.
 */
suspend fun awaitResult(
    result: EventScope
): Any? {
    while (true) {
        val event = result.awaitEvent(EventPass.Main) as EventBatch
        val type = event.type
        val changes = event.changes
        if ((type and 0x42) != 0) {
            var allAccepted = true
            for (i in 0 until changes.size) {
                if (!ChangeChecks.isAccepted(changes[i] as EventChange)) {
                    allAccepted = false
                    break
                }
            }
            if (allAccepted) {
                return changes[0]
            }
        }
    }
}


/**
 * Brings an AnimatedValueState in line with the latest target and spec on each composition.
 * snapFraction acts as a request: -1 means none is pending, -3 means jump straight to the target,
 * and any non-negative value means seek to that fraction of the animation's duration.
 */
fun updateAnimatedValue(
    host: AnimationHost,
    state: AnimatedValueState,
    initialValue: Any?,
    targetValue: Any?,
    animationSpec: AnimationPlan,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(867041821)
    val dirty = changed or (if (composer.changed(host)) 4 else 2) or (if (composer.changed(state)) 32 else 16) or
            (if (composer.changed(initialValue)) 256 else 128) or (if (composer.changed(targetValue)) 2048 else 1024) or
            (if (composer.changed(animationSpec)) 16384 else 8192)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        // In snapping mode the target and spec are written directly. The animation is rebuilt from
        // initialValue only when its recorded endpoints differ from the requested ones.
        if (host.isSnapping()) {
            state.target.value = targetValue
            state.spec.value = animationSpec
            if (state.animation().initialValue != initialValue || state.animation().targetValue != targetValue) {
                state.updateAnimation(initialValue, false)
            }
        } else {
            val snapFraction = state.snapFraction
            val snapped = state.snapped
            val target = state.target
            val current = state.current
            // This is skipped while the state waits for a non-null target and none is given;
            // otherwise it runs when the target changed or a snap request is pending.
            if ((!state.awaitingNonNull || targetValue != null) &&
                (target.value != targetValue || snapFraction.floatValue() != -1.0f)
            ) {
                target.value = targetValue
                state.spec.value = animationSpec
                // A -3 request starts the new animation at the target itself, and any other
                // request starts it at the current value; the flag passed is the inverse of the
                // previous snapped value.
                state.updateAnimation(
                    if (snapFraction.floatValue() == -3.0f) targetValue else current.value,
                    !(snapped.value as Boolean)
                )
                snapped.value = snapFraction.floatValue() == -3.0f
                // Example: a fraction of 0.5 with a duration of 400000000 ns seeks to
                // valueAt(200000000).
                if (snapFraction.floatValue() >= 0.0f) {
                    val duration = state.animation().durationNanos()
                    current.value = state.animation().valueAt((snapFraction.floatValue() * duration).toLong())
                } else if (snapFraction.floatValue() == -3.0f) {
                    current.value = targetValue
                }
                state.awaitingNonNull = false
                // The request is consumed here, so the next composition does not repeat the seek
                // or jump.
                state.snapFraction.setFloatValue(-1.0f)
            }
        }
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        val restarter = RestartBlock(1.toByte())
        restarter.host = host
        restarter.state = state
        restarter.initialValue = initialValue
        restarter.targetValue = targetValue
        restarter.animationSpec = animationSpec
        scope.listener = restarter
    }
}


/**
 * Keeps one AnimatedValueState per host in the composition, updates it on every call and registers
 * a disposable effect tied to the host and the state.
 */
fun rememberAnimatable(
    host: AnimationHost,
    initialValue: Any?,
    targetValue: Any?,
    animationSpec: AnimationPlan,
    converter: ValueConverter,
    composer: Composer
): AnimatedValueState {
    val hostChanged = composer.changed(host)
    var remembered = composer.rememberedValue()
    val empty = Markers.EMPTY
    // A new host discards the remembered state, so a state is never carried over from a previous
    // host.
    if (hostChanged || remembered === empty) {
        // The state is built with the current snapshot entered and its read observer captured; the
        // finally block restores the previous snapshot even if the converter throws.
        val snapshot = SnapshotAccess.current()
        val observer = snapshot?.readObserver()
        val previous = SnapshotAccess.enter(snapshot)
        val created = try {
            // The vector is obtained by converting targetValue and is reset before the state takes
            // it.
            val vector = converter.toVector.convert(targetValue) as ValueVector
            vector.reset()
            AnimatedValueState(host, initialValue, vector, converter)
        } finally {
            SnapshotAccess.restore(snapshot, previous, observer)
        }
        composer.updateRememberedValue(created)
        remembered = created
    }
    val target = remembered as AnimatedValueState
    updateAnimatedValue(host, target, initialValue, targetValue, animationSpec, composer, 0)
    // The effect block is rebuilt when the host or state changes, so the effect is not left
    // holding an older pair.
    val keysChanged = composer.changed(host) or composer.changed(target)
    var effect = composer.rememberedValue()
    if (keysChanged || effect === empty) {
        val block = EffectBlock(3.toByte())
        effect = block
        block.first = host
        block.second = target
        composer.updateRememberedValue(effect)
    }
    EffectSupport.disposable(target, effect as Callback, composer)
    return target
}

/**
 * Returns the shared ViewWindowInsets for the view from AndroidLocals.VIEW and ties a disposable
 * effect to it; the effect block is recreated when either the insets instance or the view changes.
 */
fun rememberViewInsets(composer: Composer): ViewWindowInsets {
    val view = composer.consume(AndroidLocals.VIEW) as View
    val windowInsets = getOrCreateForView(view)
    val keysChanged = composer.changedInstance(windowInsets) or composer.changedInstance(view)
    var effect = composer.rememberedValue()
    if (keysChanged || effect === Markers.EMPTY) {
        val block = EffectBlock(5.toByte())
        effect = block
        block.first = windowInsets
        block.second = view
        composer.updateRememberedValue(effect)
    }
    EffectSupport.disposable(windowInsets, effect as Callback, composer)
    return windowInsets
}

/**
 * Compares as sets: the sizes match and this set contains all of other. A NullPointerException or
 * ClassCastException thrown by containsAll, as some sets do for nulls or foreign types, counts as
 * not equal instead of escaping.
 */
fun Set<*>.setEquals(other: Any?): Boolean {
    if (this === other) return true
    return other is Set<*> && try {
        size == other.size && containsAll(other)
    } catch (gj: NullPointerException) {
        false
    } catch (g5: ClassCastException) {
        false
    }
}

/**
 * Wraps s so that only elements passing foundAll are seen. When s is already a SetFilter, its
 * predicate and foundAll are joined in one OptionBase over the underlying unfiltered set, so the
 * wrappers do not nest; a sorted input keeps a sorted wrapper type.
 */
fun combineSetFilters(
    s: Set<*>,
    foundAll: ElementFilter
): SetFilter {
    if (s is SortedSet<*>) {
        if (s is SetFilter) {
            val combined = OptionBase()
            // requireNonNull throws when the existing filter has no predicate, before any wrapper
            // is built.
            combined.components = listOf(Objects.requireNonNull(s.predicate), foundAll)
            return SortedSetFilter(s.unfiltered as SortedSet<*>, combined)
        }
        return SortedSetFilter(s, foundAll)
    }
    if (s is SetFilter) {
        val combined = OptionBase()
        combined.components = listOf(Objects.requireNonNull(s.predicate), foundAll)
        return SetFilter(s.unfiltered as Set<*>, combined)
    }
    return SetFilter(s, foundAll)
}

/**
 * Sums element hash codes, counting null as 0, as the java.util.Set contract requires, so sets
 * equal under setEquals give equal sums whatever their order. Int addition wraps on overflow.
 */
fun Set<*>.setHashCode(): Int {
    var h = 0
    val i = iterator()
    while (i.hasNext()) {
        val obj = i.next()
        h += obj?.hashCode() ?: 0
    }
    return h
}

fun setUnion(set1: SetSource, set2: SetSource): SetUnion = SetUnion(set1, set2)
/**
 * Casts seg to Segment unless it is the NO_SEGMENT marker; that case is reported through
 * Errors.illegalState, and null is returned only if that call returns.
 */
fun unwrapSegment(seg: Any?): Segment? {
    if (seg !== SegmentMarkers.NO_SEGMENT) {
        return seg as Segment
    }
    Errors.illegalState("Does not contain segment")
    return null
}
/**
 * The test is identity with the marker, so only that exact object counts as empty.
 */
fun isSegmentEmpty(segment: Any?): Boolean {
    return segment === SegmentMarkers.NO_SEGMENT
}
/**
 * Reads a pssh box from the start of the array and returns null with a warning on any mismatch: a
 * declared size that differs from the buffer, a wrong type, a version above 1, or a data size that
 * differs from what remains. Fields are read in this order: size, type, full-atom header, 16-byte
 * system id, then for version 1 a key id count and the ids, then the data size and the data.
 */
fun parsePsshAtom(psshAtom: ByteArray): PsshInfo? {
    val psshBuffer = ParsableByteArray(psshAtom)
    // 32 bytes is the least a box can take: 4 for size, 4 for type, 4 for the header, 16 for the
    // system id and 4 for the data size.
    if (psshBuffer.limit < 32) {
        return null
    }
    psshBuffer.setPosition(/* byteOffset= */ 0)

    // At position 0, bytesLeft is the whole buffer, so the size field must cover exactly the
    // array.
    val atomSize = psshBuffer.bytesLeft()
    val atom = psshBuffer.readInt()
    if (atom != atomSize) {
        CommonUtil.logWarning("PsshAtomUtil",
                "Advertised atom size ($atom) does not match buffer size: $atomSize")
        return null
    }

    val atomType = psshBuffer.readInt()
    if (atomType != 1886614376) {
        Strings.warnValue(atomType, "Atom type is not pssh: ",
                "PsshAtomUtil")
        return null
    }

    val fullAtom = psshBuffer.readInt()
    val version = AtomHeaders.version(fullAtom)
    if (version > 1) {
        Strings.warnValue(version,
                "Unsupported pssh version: ", "PsshAtomUtil")
        return null
    }

    val systemId =
            UUID(psshBuffer.readLong(), psshBuffer.readLong())
    val keyIds: Array<UUID?>?
    if (version == 1) {
        // Version 1 key ids are read here so that the position reaches the data size field.
        keyIds = arrayOfNulls(/* size= */ psshBuffer.readUnsignedIntToInt())
        for (i in keyIds.indices) {
            keyIds[i] =
                    UUID(psshBuffer.readLong(), psshBuffer.readLong())
        }
    } else {
        keyIds = null
    }

    val dataSize = psshBuffer.readUnsignedIntToInt()
    val x = psshBuffer.bytesLeft()
    // Any trailing or missing bytes after the data cause the box to be rejected.
    if (dataSize != x) {
        CommonUtil.logWarning("PsshAtomUtil",
                "Atom data size ($dataSize) does not match the bytes left: $x")
        return null
    }

    val data = ByteArray(dataSize)
    psshBuffer.readBytes(data, /* offset= */ 0, dataSize)

    // Only the system id, version and data are kept in the result.
    val krsKey = PsshInfo()
    krsKey.uuid = systemId
    krsKey.version = version.toShort()
    krsKey.data = data
    return krsKey
}

/**
 * Returns the payload only when the box parses and its system id equals psshUUID; otherwise it
 * returns null, with a warning for a mismatch.
 */
fun getPsshData(psshUUID: UUID, psshAtom: ByteArray): ByteArray? {
    val krsKey = parsePsshAtom(psshAtom) ?: return null
    if (psshUUID != krsKey.uuid) {
        CommonUtil.logWarning("PsshAtomUtil",
                "UUID mismatch. Expected: $psshUUID, got: ${krsKey.uuid}.")
        return null
    }
    return krsKey.data
}
/**
 * Writes a version 0 box with no key ids, a layout that parsePsshAtom accepts. Null data counts as
 * size 0. Example: 10 data bytes give 4+4+4+16+4+10 = 42, which is written as the leading size.
 */
fun buildPsshBox(psshUUID: UUID, data: ByteArray?): ByteArray {
    val dataSize = data?.size ?: 0
    // size, type, version and flags, system id, data size, data
    val totalBoxSize =
            4 +
                    4 +
                    4 +
                    16 +
                    4 +
                    dataSize
    val buffer = ByteBuffer.allocate(totalBoxSize)

    buffer.putInt(totalBoxSize)

    buffer.putInt(0x70737368)

    // Version and flags are both zero and share this one 4-byte field.
    buffer.putInt(0)

    buffer.putLong(psshUUID.mostSignificantBits)
    buffer.putLong(psshUUID.leastSignificantBits)

    // An empty or null payload still writes a zero size field, which keeps totalBoxSize exact.
    if (data != null && data.isNotEmpty()) {
        buffer.putInt(data.size)
        buffer.put(data)
    } else {
        buffer.putInt(0)
    }

    // allocate gives a heap buffer, so array() returns the whole box.
    return buffer.array()
}

/**
 * Parses a compact source-information string from left to right with one SourceReader. The parts
 * are an optional C or CC marker with a parenthesized label, then letter-and-parenthesis sections,
 * then a location list up to ':', then a name up to '#', and a suffix after it. Only the marker
 * flag, label, name, suffix and location lines reach the result.
 */
fun parseSourceInfo(text: String): SourceInfo {
    val reader = SourceReader(7.toByte())
    reader.text = text
    val label: String?
    val marked: Boolean
    // Example: "CC(label)" gives marked true and label "label"; "C" alone gives marked true with
    // no label.
    if (reader.peekIs('C')) {
        reader.position++
        if (reader.peekIs('C')) {
            reader.position++
        }
        if (reader.peekIs('(')) {
            reader.position++
            label = reader.readUntil(")")
            reader.ensureNotEnd()
            reader.position++
            marked = true
        } else {
            marked = true
            label = null
        }
    } else {
        marked = false
        label = null
    }
    // Sections written as a letter followed by a parenthesized body
    while (reader.position < text.length - 1 && Character.isLetter(text[reader.position]) &&
        text[reader.position + 1] == '('
    ) {
        val kind = text[reader.position]
        // N and P sections are parsed entry by entry; a section under any other letter is skipped
        // as a block.
        if (kind != 'N') {
            val start = reader.position + 2
            if (kind != 'P') {
                // Unknown section: skip it, keeping track of nested parentheses
                reader.position = start
                // depth counts opening parentheses not yet closed, so a ')' ends the section only
                // at depth 0.
                var depth = 0
                while (depth > 0 || !reader.peekIs(')')) {
                    if (reader.atEnd()) {
                        reader.fail("unexpected end")
                        throw NullPointerException()
                    }
                    if (reader.peekIs('(')) {
                        depth++
                    } else if (reader.peekIs(')')) {
                        depth--
                    }
                    reader.position++
                }
                reader.ensureNotEnd()
                reader.position++
                continue
            }
            reader.position = start
            val slots = ArrayList<SlotIndex>()
            var pendingFill = 0
            while (!reader.atEnd() && !reader.peekIs(')')) {
                // "!n" adds the n lowest indexes not yet in slots. A bare "!" defers, so the next
                // explicit slot first gets every free index below it. Example: "!2,5" gives 0, 1,
                // 5 and "!,3" gives 0, 1, 2, 3.
                if (reader.peekIs('!')) {
                    reader.position++
                    val countText = reader.readUntil("!,)")
                    if (countText.length == 0) {
                        pendingFill = 1
                    } else {
                        var remaining = Integer.parseInt(countText)
                        var candidate = 0
                        // The inner scan restarts the outer loop whenever candidate is already
                        // taken, so candidate moves on to the next free index.
                        fill@ while (remaining > 0) {
                            for (i in 0 until slots.size) {
                                if (slots[i].index == candidate) {
                                    candidate++
                                    continue@fill
                                }
                            }
                            slots.add(SlotIndex(candidate))
                            remaining--
                        }
                    }
                } else {
                    val slot = reader.readIntUntil("!:,)")
                    if (reader.peekIs(':')) {
                        reader.position++
                        val typeText = reader.readUntil("!,)")
                        val marker = TextOps.indexOf(typeText, "c#", 0, false, 2)
                        if (marker >= 0) {
                            TextOps.replaceRange(typeText, marker, 2 + marker, "androidx.compose.")
                        }
                    }
                    if (pendingFill != 0) {
                        var candidate = 0
                        fill@ while (candidate < slot) {
                            for (i in 0 until slots.size) {
                                if (slots[i].index == candidate) {
                                    candidate++
                                    continue@fill
                                }
                            }
                            slots.add(SlotIndex(candidate))
                        }
                        pendingFill = 0
                    }
                    slots.add(SlotIndex(slot))
                }
                if (reader.peekIs(',')) {
                    reader.position++
                }
            }
            reader.ensureNotEnd()
            reader.position++
            continue
        }
        // N entries hold names with optional types, and each entry gets the next position as its
        // index.
        reader.position += 2
        val slots = ArrayList<SlotIndex>()
        while (!reader.atEnd() && !reader.peekIs(')')) {
            reader.readUntil(":,)")
            if (reader.peekIs(':')) {
                reader.position++
                val typeText = reader.readUntil(",)")
                val marker = TextOps.indexOf(typeText, "c#", 0, false, 2)
                if (marker >= 0) {
                    TextOps.replaceRange(typeText, marker, 2 + marker, "androidx.compose.")
                }
            }
            slots.add(SlotIndex(slots.size))
            if (reader.peekIs(',')) {
                reader.position++
            }
        }
        reader.ensureNotEnd()
        reader.position++
    }
    val locations: List<SourceLocation>
    // A leading ':' means there are no locations. Otherwise entries run until ':', and the
    // position++ after the loop steps over that colon.
    if (!reader.peekIs(':')) {
        val list = ArrayList<SourceLocation>()
        locations = list
        while (!reader.atEnd() && !reader.peekIs(':')) {
            if (reader.peekIs('*')) {
                reader.position++
            }
            val line: Int? = if (!reader.peekIs('@')) reader.readIntUntil("@") + 1 else null
            reader.position++
            reader.readIntUntil("L,:")
            if (reader.peekIs('L')) {
                reader.position++
                reader.readIntUntil(",:")
            }
            val location = SourceLocation()
            location.line = line ?: -1
            list.add(location)
            if (reader.peekIs(',')) {
                reader.position++
            }
        }
        reader.position++
    } else {
        reader.position++
        locations = NoLocations.INSTANCE
    }
    val rest = reader.readUntil("#")
    // An empty name becomes null. Text after '#' becomes the suffix, and with no '#' the suffix is
    // null.
    val name = if (rest.length <= 0) null else rest
    val suffix = if (reader.peekIs('#')) text.substring(++reader.position, text.length) else null
    val info = SourceInfo()
    info.marked = marked
    info.label = label
    info.name = name
    info.suffix = suffix
    info.locations = locations
    return info
}

/**
 * During insertion the value is always stored and applied. Otherwise this happens only when the
 * value differs by equals from the remembered one, so an unchanged value queues no apply.
 */
fun updateIfChanged(block: CoroutineScopeFunction, composer: Composer, value: Any?) {
    if (!composer.inserting && composer.rememberedValue() == value) return
    composer.updateRememberedValue(value)
    composer.apply(block, value)
}

/**
 * Queues an ApplyBlock with Unit as its value on every call, without comparing against anything
 * remembered.
 */
fun scheduleApply(composer: Composer) {
    val block = ApplyBlock(8.toByte())
    composer.apply(block, kotlin.Unit)
}

/**
 * Removes the elements of the given collection from this set and reports whether any was removed.
 * A counted collection is first replaced by its distinctView, which is created and cached on it
 * when absent. When the argument is a set larger than this one, this set is scanned and matching
 * entries are removed through its iterator; otherwise each argument element is removed in turn.
 * Example: with 3 elements here and a set of 100, this makes 3 contains calls instead of 100
 * removes.
 */
fun MutableSet<Any?>.removeAllFrom(elements: Collection<*>): Boolean {
    var c: Collection<*> = elements
    if (c is ElementCountSource) {
        val counted = c as CountedElements
        var view = counted.distinctView
        if (view == null) {
            view = DistinctElementsView(counted, 1.toByte())
            counted.distinctView = view
        }
        c = view
    }
    var _wasModified = false

    if (c is Set<*> && c.size > size) {
        val iterator = iterator()
        while (iterator.hasNext()) {
            if (c.contains(iterator.next())) {
                iterator.remove()
                _wasModified = true
            }
        }
        return _wasModified
    }
    for (element in c) {
        _wasModified = _wasModified or remove(element)
    }
    return _wasModified
}

/**
 * Builds an entry with fresh mutable states on each call. The key is narrowed to Short, so 70000
 * is stored as 4464.
 */
fun createKeyedEntry(key: Int, value: String): KeyedEntry {
    return KeyedEntry().apply {
        this.key = key.toShort()
        this.label = value
        this.valueState = StateFactory.mutable(InitialValues.EMPTY)
        this.enabledState = StateFactory.mutable(true)
    }
}
