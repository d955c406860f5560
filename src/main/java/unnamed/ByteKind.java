/*
 * Bundles unrelated behaviours behind one class whose single byte `kind` picks the branch taken by
 * `equivalent`, `arrange` and `toString`, with one shared instance per kind created in the static
 * block. Its Compose-style methods (`DrawableIcon`, `AnimatedColor`, `SectionHeader`) follow the
 * same protocol: open a restart group, fold argument changes into a dirty mask, either emit
 * content or skip, then attach a restart object holding the arguments to the scope. The TLS
 * methods find a socket's `OpenSSLSocketImpl` ancestor and wrap its reflective methods. The static
 * helpers decode Base64 and hex into `BinaryString`, cache text-field colours on a theme, and run
 * a word search that puts pinned items ahead of the rest.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import java.lang.invoke.VarHandle;
import java.lang.reflect.Method;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.SSLSocket;

public final class ByteKind implements SocketAdapterFactory, EqualityPolicy, HorizontalArrangement, VerticalArrangement,
      CombinedArrangement, LongMapping, PermissionResultParser, IndicatorDrawer, TextFieldDecorator, DrawableRenderer {
   public static final ByteKind REFERENTIAL_EQUALITY;
   public static final ByteKind KIND_ONE;
   public static final ByteKind KIND_TWO;
   public static final ByteKind KIND_THREE;
   public static final ByteKind KIND_FOUR;
   public static final ByteKind KIND_FIVE;
   public static final ByteKind KIND_SIX;
   public static final ByteKind KIND_SEVEN;
   public static final StartAlignment START_ALIGNED;
   public static final EdgeAlignment LEFT_ALIGNED;
   public static final EdgeAlignment CENTER_ALIGNED;
   public static final EdgeAlignment RIGHT_ALIGNED;
   public static final ByteKind KIND_NINE;
   public static final EndAlignment END_ALIGNED;
   public static final ByteKind STRUCTURAL_EQUALITY;
   public static final ByteKind SPACE_EVENLY;
   public static final ByteKind SPACE_AROUND;
   public static final EdgeAlignment TOP_ALIGNED;
   public static final EdgeAlignment BOTTOM_ALIGNED;
   public static final ByteKind CENTER_VERTICAL;
   public static final TextTransformation SIZE_MODIFIER;
   public static final DefaultProvider DEFAULT_PROVIDER;
   /**
    * Selects the branch in `equivalent`, `arrange` and `toString`; for example 0 means identity
    * comparison and 23 means left-packed arrangement.
    */
   public final byte kind;

   public ByteKind(byte kind) {
      this.kind = kind;
   }

   /**
    * Draws the drawable behind a wrapped-content box; the drawer object is remembered across
    * recompositions and rebuilt only when the drawable instance changes.
    */
   public final void DrawableIcon(Drawable drawable, Composer composer, int changed) {
      composer.startRestartGroup(257732500);
      // The low bits record whether the drawable changed: 4 when `changedInstance` reports a
      // change, otherwise 2. `shouldExecute` reads them to decide between drawing and skipping.
      int dirty = changed | (composer.changedInstance(drawable) ? 4 : 2);
      if (!composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         composer.skipToGroupEnd();
      } else {
         Modifier modifier = SizeModifiers.wrapContent(ModifierCompanion.INSTANCE, BoxAlignments.DEFAULT);
         boolean drawableChanged = composer.changedInstance(drawable);
         Object drawer = composer.rememberedValue();
         // `Markers.EMPTY` means nothing has been remembered yet, so the first composition always
         // builds a drawer.
         if (drawableChanged || drawer == Markers.EMPTY) {
            DrawableDrawer newDrawer = new DrawableDrawer((byte)19);
            drawer = newDrawer;
            newDrawer.drawable = drawable;
            // The fence makes the drawable field visible before the drawer is shared through the
            // composer's remembered slot.
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(drawer);
         }

         Layouts.box(DrawModifiers.drawBehind(modifier, (Callback)drawer), composer, 0);
      }

      // A null scope means there is nothing to re-run, so no restart object is attached.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         IconRestart restart = new IconRestart((byte)13);
         restart.owner = this;
         restart.drawable = drawable;
         VarHandle.storeStoreFence();
         scope.listener = restart;
      }
   }

   @Override
   public final boolean matchesSocket(SSLSocket socket) {
      // Matches only on the runtime class name prefix, so a subclass in another package is not
      // accepted even if it wraps the same provider.
      return TextPrefixes.startsWith(socket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
   }

   @Override
   public final boolean equivalent(Object first, Object second) {
      // Kind 0 compares by identity, so two equal but distinct objects count as different. Every
      // other kind defers to `Checks.areEqual`.
      switch(this.kind) {
         case 0:
            return first == second;
         default:
            return Checks.areEqual(first, second);
      }
   }

   @Override
   public final TlsSocketAdapter createAdapter(SSLSocket socket) throws NoSuchMethodException {
      Class socketClass = socket.getClass();
      Class current = socketClass;

      while(!current.getSimpleName().equals("OpenSSLSocketImpl")) {
         current = current.getSuperclass();
         // Reaching `Object` without a match makes `getSuperclass` return null; the loop then
         // fails with an `AssertionError` rather than returning an adapter.
         if (current == null) {
            throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + socketClass);
         }
      }

      ReflectiveSocketAdapter adapter = new ReflectiveSocketAdapter();
      adapter.socketClass = current;
      // `getDeclaredMethod` sees only methods declared on this exact class, not inherited ones, so
      // the walk above must land on the declaring class itself.
      Method setUseSessionTickets = current.getDeclaredMethod("setUseSessionTickets", boolean.class);
      setUseSessionTickets.getClass();
      adapter.setUseSessionTickets = setUseSessionTickets;
      // The result is not kept, but `getMethod` throws `NoSuchMethodException` when `setHostname`
      // is absent, so the adapter is built only when the method exists.
      current.getMethod("setHostname", String.class);
      adapter.getAlpnSelectedProtocol = current.getMethod("getAlpnSelectedProtocol");
      adapter.setAlpnProtocols = current.getMethod("setAlpnProtocols", byte[].class);
      // Publishes the adapter's fields before the adapter is returned to the caller.
      VarHandle.storeStoreFence();
      return adapter;
   }

   @Override
   public final long transform(long value) {
      // Identity mapping: every input comes back unchanged.
      return value;
   }

   @Override
   public final void arrange(LayoutDensity density, int totalSize, int[] sizes, WritingDirection direction, int[] outPositions) {
      byte kind = this.kind;
      int index = 0;
      switch(kind) {
         // Kind 23 ignores direction: sizes [10, 20] give positions 0 and 10 whatever `totalSize`
         // is.
         case 23: {
            // Place items one after another from the left edge
            int count = sizes.length;
            int outIndex = 0;
            int position = 0;

            while(index < count) {
               int size = sizes[index];
               outPositions[outIndex] = position;
               position += size;
               ++index;
               ++outIndex;
            }
            return;
         }
         // Kind 24 shifts the whole run so it ends at `totalSize`: sizes [10, 20] with a total of
         // 100 give occupied 30, so positions are 70 and 80. When the items exceed the total, the
         // first position goes negative.
         case 24: {
            // Place items one after another so that the last one ends at the right edge
            int occupied = 0;

            for(int size : sizes) {
               occupied += size;
            }

            int count = sizes.length;
            int position = totalSize - occupied;
            int outIndex = 0;

            while(index < count) {
               int size = sizes[index];
               outPositions[outIndex] = position;
               position += size;
               ++index;
               ++outIndex;
            }
            return;
         }
         // All other kinds follow the writing direction: left-to-right packs from the start, and
         // right-to-left hands `totalSize` to `placeFromEnd`.
         default:
            if (direction == WritingDirection.Ltr) {
               Placements.placeFromStart(sizes, outPositions, false);
            } else {
               Placements.placeFromEnd(totalSize, sizes, outPositions, true);
            }
            return;
      }
   }

   /**
    * Draws a text-field container whose fill colour animates between states, then adds a bottom
    * indicator line, all inside one box.
    */
   public final void AnimatedColor(boolean enabled, InteractionEvents interactionSource, Modifier modifier, InputFieldColors colors,
         NodeShape shape, Composer composer, int changed) {
      composer.startRestartGroup(-818661242);
      // Each argument adds one of two bits to the mask, the higher bit when the composer reports a
      // change, and `shouldExecute` compares the combined pattern to decide whether to recompose.
      // The constant `false` flag still gets a slot, so the bit layout stays fixed.
      int dirty = changed | (composer.changedFlag(enabled) ? 4 : 2) | (composer.changedFlag(false) ? 32 : 16)
            | (composer.changed(interactionSource) ? 256 : 128) | (composer.changed(colors) ? 16384 : 8192)
            | (composer.changed(shape) ? 131072 : 65536);
      if (composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
         composer.startDefaults();
         // When the caller's lowest changed bit is set and defaults are still valid, the default
         // section is skipped; this method has no defaults to compute, so the section stays empty.
         if ((changed & 1) != 0 && !composer.isDefaultsInvalid()) {
            composer.skipToGroupEnd();
         }

         composer.endDefaults();
         boolean focused = (Boolean)FocusStates.collectIsFocused(interactionSource, composer, dirty >> 6 & 0xe).getValue();
         long containerColor;
         // Precedence is disabled, then focused, then unfocused, so a disabled field keeps its
         // disabled colour even while it holds focus.
         if (!enabled) {
            containerColor = colors.disabledContainerColor;
         } else if (focused) {
            containerColor = colors.focusedContainerColor;
         } else {
            containerColor = colors.unfocusedContainerColor;
         }

         AnimationSpecRef spec = ComposeHelpers.animationSpec(4, composer);
         // The colour/vector converter depends only on the colour space, so it is rebuilt only
         // when the colour space of the target colour changes, not on every colour change.
         boolean colorSpaceChanged = composer.changed(ColorValue.colorSpaceOf(containerColor));
         Object converter = composer.rememberedValue();
         if (colorSpaceChanged || converter == Markers.EMPTY) {
            ColorSpaceInfo colorSpace = ColorValue.colorSpaceOf(containerColor);
            ColorToVector toVector = ColorToVector.INSTANCE;
            VectorToColor toColor = new VectorToColor((byte)3);
            toColor.colorSpace = colorSpace;
            VarHandle.storeStoreFence();
            converter = Converters.create(toVector, toColor);
            composer.updateRememberedValue(converter);
         }

         VectorConverter vectorConverter = (VectorConverter)converter;
         // Animates from the previous container colour to the new one using the remembered
         // converter and spec.
         ValueHolder animated = ValueAnimations.animateAsState(ColorValue.box(containerColor), vectorConverter, spec, "ColorAnimation", composer, 0);
         // Holds a bound reference to `getValue` instead of the current value, so the draw block
         // reads the latest animated colour at draw time without recomposing.
         BoundPropertyRef valueRef = new BoundPropertyRef(animated, ValueHolder.class, "value", "getValue()Ljava/lang/Object;", 0, (byte)2);
         ColorSource colorSource = new ColorSource();
         colorSource.getter = valueRef;
         VarHandle.storeStoreFence();
         DrawBlock drawBlock = new DrawBlock((byte)28);
         drawBlock.shape = shape;
         drawBlock.colorSource = colorSource;
         VarHandle.storeStoreFence();
         Modifier drawn = DrawModifiers.drawWithContent(modifier, drawBlock);
         IndicatorLineElement indicator = new IndicatorLineElement();
         indicator.enabled = enabled;
         indicator.interactionSource = interactionSource;
         indicator.colors = colors;
         indicator.shape = shape;
         // The indicator uses a 2-pixel-unit line when focused and 1 otherwise; these thicknesses
         // are fixed here and not taken from `colors`.
         indicator.focusedThickness = 2.0F;
         indicator.unfocusedThickness = 1.0F;
         VarHandle.storeStoreFence();
         Layouts.box(drawn.then(indicator), composer, 0);
      } else {
         composer.skipToGroupEnd();
      }

      // The restart object keeps all five arguments so the scope can repeat this call with them.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         IndicatorRestart restart = new IndicatorRestart((byte)1);
         restart.owner = this;
         restart.enabled = enabled;
         restart.interactionSource = interactionSource;
         restart.modifier = modifier;
         restart.colors = colors;
         restart.shape = shape;
         VarHandle.storeStoreFence();
         scope.listener = restart;
      }
   }

   /**
    * Shows `value` through a decoration box with a placeholder and icons, defaulting the padding
    * and container when the caller asks for defaults, and remembering the transformed text between
    * compositions.
    */
   public final void SectionHeader(String value, CoroutineScopeFunction innerField, boolean enabled, boolean singleLine,
         TextTransformation transformation, InteractionEvents interactionSource, ComposableBlock placeholder,
         ComposableBlock leadingIcon, ComposableBlock trailingIcon, NodeShape shape, InputFieldColors colors,
         PaddingInsets padding, ComposableBlock container, Composer composer, int changed) {
      composer.startRestartGroup(1806980801);
      int dirty;
      // An argument's change bits are computed only when the caller left that slot's bits in
      // `changed` at zero; otherwise the caller's own bits are kept as they are.
      if ((changed & 6) == 0) {
         dirty = (composer.changed(value) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.changedInstance(innerField) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= composer.changedFlag(enabled) ? 256 : 128;
      }

      if ((changed & 0xc00) == 0) {
         dirty |= composer.changedFlag(singleLine) ? 2048 : 1024;
      }

      if ((changed & 0x6000) == 0) {
         dirty |= composer.changed(transformation) ? 16384 : 8192;
      }

      if ((0x30000 & changed) == 0) {
         dirty |= composer.changed(interactionSource) ? 131072 : 65536;
      }

      if ((changed & 0x180000) == 0) {
         dirty |= composer.changedFlag(false) ? 1048576 : 524288;
      }

      if ((changed & 0xc00000) == 0) {
         dirty |= composer.changedInstance(null) ? 8388608 : 4194304;
      }

      if ((changed & 0x6000000) == 0) {
         dirty |= composer.changedInstance(placeholder) ? 67108864 : 33554432;
      }

      if ((changed & 0x30000000) == 0) {
         dirty |= composer.changedInstance(leadingIcon) ? 536870912 : 268435456;
      }

      // Arguments after the tenth get a second mask, `dirty1`, with the same two-bit-per-slot
      // scheme. Some slots are fixed to constant patterns because the values passed for them are
      // constants here.
      int dirty1 = 0x6000000 | (composer.changedInstance(trailingIcon) ? 4 : 2) | (composer.changedInstance(null) ? 32 : 16)
            | (composer.changedInstance(null) ? 256 : 128) | (composer.changedInstance(null) ? 2048 : 1024)
            | (composer.changed(shape) ? 16384 : 8192) | (!composer.changed(colors) ? 65536 : 131072) | 0xc80000;
      PaddingInsets resolvedPadding;
      ComposableBlock resolvedContainer;
      if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty1 & 0x2492493) != 38347922)) {
         composer.startDefaults();
         int dirtyDefaults;
         // Reuses the caller's `padding` and `container` when defaults need not be recomputed;
         // otherwise padding becomes 16 on every side and the container becomes a composable
         // lambda built from the field state.
         if ((changed & 1) != 0 && !composer.isDefaultsInvalid()) {
            composer.skipToGroupEnd();
            // Clears the mask bits for the defaulted parameters, so `decorationBox` does not treat
            // them as reported by the caller.
            dirtyDefaults = dirty1 & ~0x380000;
            resolvedPadding = padding;
            resolvedContainer = container;
         } else {
            resolvedPadding = new PaddingInsets(16.0F, 16.0F, 16.0F, 16.0F);
            dirtyDefaults = dirty1 & ~0x380000;
            DecorationContent content = new DecorationContent();
            content.enabled = enabled;
            content.interactionSource = interactionSource;
            content.colors = colors;
            content.shape = shape;
            VarHandle.storeStoreFence();
            resolvedContainer = ComposeHelpers.composableLambda(417908150, content, composer);
         }

         composer.endDefaults();
         // Value bits equal to 4 mean "value changed", and transformation bits equal to 16384 mean
         // "transformation changed"; either one makes the remembered text stale. For example,
         // `dirty` with low bits 0b0100 sets `invalid` to 1.
         int invalid = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0xe000) != 16384 ? 0 : 1);
         Object transformed = composer.rememberedValue();
         if (invalid != 0 || transformed == Markers.EMPTY) {
            RichText richText = new RichText(value);
            transformation.getClass();
            // Wraps the raw text with the identity offset mapping, so cursor offsets in the shown
            // text equal offsets in `value`.
            transformed = new MappedText(richText, OffsetMappings.IDENTITY);
            composer.updateRememberedValue(transformed);
         }

         String shownText = ((MappedText)transformed).text.text;
         TextStyling style = new TextStyling();
         VarHandle.storeStoreFence();
         // An empty replace group keeps the composer's group structure the same on every pass.
         composer.startReplaceGroup(-1353189719);
         composer.endReplaceGroup(false);
         // The shifts move each argument's change bits from their position in this method's masks
         // to the slot that `decorationBox` uses for the same argument.
         int shifted = dirty >> 12;
         int shiftedDefaults = dirtyDefaults << 18;
         TextFields.decorationBox(shownText, innerField, style, null, placeholder, leadingIcon, trailingIcon, singleLine, enabled,
               interactionSource, resolvedPadding, colors, resolvedContainer, composer,
               dirty & 0x70 | shifted & 0xe000 | shifted & 0x70000 | shiftedDefaults & 0x380000 | shiftedDefaults & 0x1c00000
                     | shiftedDefaults & 0xe000000 | shiftedDefaults & 0x70000000,
               dirty >> 9 & 0xe | dirty >> 3 & 0x70 | shifted & 0x380 | dirty >> 6 & 0x1c00 | dirtyDefaults & 0x70000 | 0x180000);
      } else {
         // On a skip, the raw arguments stand in for the resolved ones, so the restart below still
         // has a padding and container to pass on.
         composer.skipToGroupEnd();
         resolvedPadding = padding;
         resolvedContainer = container;
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         TextFieldRestart restart = new TextFieldRestart();
         restart.owner = this;
         restart.value = value;
         restart.innerField = innerField;
         restart.enabled = enabled;
         restart.singleLine = singleLine;
         restart.transformation = transformation;
         restart.interactionSource = interactionSource;
         restart.placeholder = placeholder;
         restart.leadingIcon = leadingIcon;
         restart.trailingIcon = trailingIcon;
         restart.shape = shape;
         restart.colors = colors;
         // Stores the resolved padding and container, not the raw arguments, so a restart reuses
         // the defaults chosen in this pass.
         restart.padding = resolvedPadding;
         restart.container = resolvedContainer;
         restart.changed = changed;
         VarHandle.storeStoreFence();
         scope.listener = restart;
      }
   }

   /**
    * Turns a permission-request result into a map from permission name to granted flag, returning
    * the shared empty map when the result is not OK (-1), the intent is null, or either extra is
    * missing.
    */
   public final Map parsePermissionResults(Intent intent, int resultCode) {
      if (resultCode == -1 && intent != null) {
         String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
         int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
         if (grantResults != null && permissions != null) {
            ArrayList granted = new ArrayList(grantResults.length);
            for (int result : grantResults) {
               // A grant value of 0 is `PERMISSION_GRANTED`; any other value, such as -1 for
               // denied, maps to false.
               granted.add(Boolean.valueOf(result == 0));
            }

            ArrayList permissionList = ArrayUtils.toArrayList(permissions);
            Iterator permissionIterator = permissionList.iterator();
            Iterator grantedIterator = granted.iterator();
            ArrayList pairs = new ArrayList(Math.min(CollectionSizes.sizeOrDefault(permissionList, 10), CollectionSizes.sizeOrDefault(granted, 10)));

            // Pairs the two lists by position and stops at the shorter one. For example,
            // permissions [A, B, C] with results [0, -1] give {A=true, B=false}, and C is dropped.
            while(permissionIterator.hasNext() && grantedIterator.hasNext()) {
               Object permission = permissionIterator.next();
               Object isGranted = grantedIterator.next();
               pairs.add(new ValuePair(permission, isGranted));
            }

            return MapBuilders.toMap(pairs);
         } else {
            return EmptyMapping.INSTANCE;
         }
      } else {
         return EmptyMapping.INSTANCE;
      }
   }

   /**
    * Only kinds 0, 10, 23, 24 and 25 have readable names; every other kind falls back to
    * `Object.toString`.
    */
   @Override
   public final String toString() {
      String name;
      switch(this.kind) {
         case 0:
            name = "ReferentialEqualityPolicy";
            break;
         case 10:
            name = "StructuralEqualityPolicy";
            break;
         case 23:
            name = "AbsoluteArrangement#Left";
            break;
         case 24:
            name = "AbsoluteArrangement#Right";
            break;
         case 25:
            name = "Arrangement#Start";
            break;
         default:
            name = super.toString();
      }

      return name;
   }

   /**
    * Accepts both the standard and the URL-safe alphabet, skips whitespace anywhere, and returns
    * null for any other character or for an impossible length.
    */
   public static BinaryString decodeBase64(String text) {
      text.getClass();
      int length;
      // Trims trailing padding and whitespace first, so '=' in the middle of the text counts as
      // invalid.
      for (length = text.length(); length > 0; length--) {
         char last = text.charAt(length - 1);
         if (last != '=' && last != '\n' && last != '\r' && last != ' ' && last != '\t') {
            break;
         }
      }

      // An upper bound on output size: 6 bits per character. For example, "TWE" has length 3, so
      // capacity is 18 / 8 = 2 bytes.
      int capacity = (int)(length * 6L / 8L);
      byte[] decoded = new byte[capacity];
      int position = 0;
      int sextets = 0;
      int buffer = 0;
      int written = 0;

      while(true) {
         invalid: {
            if (position < length) {
               int value = text.charAt(position);
               // Maps 'A'..'Z' to 0..25, 'a'..'z' to 26..51 ('a' is 97, and 97 - 71 = 26) and
               // '0'..'9' to 52..61 ('0' is 48, and 48 + 4 = 52).
               if ('A' <= value && value < '[') {
                  value -= 65;
               } else if ('a' <= value && value < '{') {
                  value -= 71;
               } else if ('0' <= value && value < ':') {
                  value += 4;
               } else if (value != '+' && value != '-') {
                  if (value != '/' && value != '_') {
                     if (value != '\n' && value != '\r' && value != ' ' && value != '\t') {
                        break invalid;
                     }

                     ++position;
                     continue;
                  }

                  value = 63;
               } else {
                  value = 62;
               }

               buffer = buffer << 6 | value;
               ++sextets;
               // Every fourth sextet completes 24 bits, which are emitted as three bytes. Bits
               // above 24 left in `buffer` are cut off by the byte casts.
               if (sextets % 4 == 0) {
                  decoded[written] = (byte)(buffer >> 16);
                  decoded[written + 1] = (byte)(buffer >> 8);
                  decoded[written + 2] = (byte)buffer;
                  written += 3;
               }

               ++position;
               continue;
            }

            // A single leftover character cannot encode a whole byte
            int remainder = sextets % 4;
            if (remainder != 1) {
               // Two leftover sextets hold 12 bits, enough for one byte. Three leftover sextets
               // hold 18 bits, enough for two bytes, after shifting by 6 to align them to 24 bits.
               if (remainder == 2) {
                  decoded[written] = (byte)(buffer << 12 >> 16);
                  ++written;
               } else if (remainder == 3) {
                  int shifted = buffer << 6;
                  decoded[written] = (byte)(shifted >> 16);
                  decoded[written + 1] = (byte)(shifted >> 8);
                  written += 2;
               }

               // Trims the array when padding or skipped whitespace made the estimate larger than
               // the bytes actually written.
               if (written != capacity) {
                  decoded = Arrays.copyOf(decoded, written);
               }

               break;
            }
         }

         // Reached only through the `invalid` label or a remainder of 1; both yield null.
         decoded = null;
         break;
      }

      if (decoded != null) {
         BinaryString result = new BinaryString();
         result.data = decoded;
         return result;
      }

      return null;
   }

   /**
    * Each pair of characters becomes one byte, with the first character as the high nibble. For
    * example, "1f" gives 1 << 4 = 16 plus 15, which is 31.
    */
   public static BinaryString decodeHex(String text) {
      if (text.length() % 2 != 0) {
         // An odd length is reported through `Errors.invalidArgument`; if that call returns, the
         // method returns null.
         Errors.invalidArgument("Unexpected hex string: ".concat(text));
         return null;
      } else {
         int size = text.length() / 2;
         byte[] bytes = new byte[size];

         for(int index = 0; index < size; ++index) {
            int charIndex = index << 1;
            int high = Checks.hexDigitValue(text.charAt(charIndex)) << 4;
            bytes[index] = (byte)(Checks.hexDigitValue(text.charAt(charIndex + 1)) + high);
         }

         BinaryString result = new BinaryString();
         result.data = bytes;
         return result;
      }
   }

   /**
    * Caches one colour set per theme and rebuilds it only when the selection colours differ, so
    * alternating between two selections replaces the cache each time.
    */
   public static InputFieldColors getOrCreateStyle(ColorScheme theme, HighlightColors selection) {
      InputFieldColors cached = theme.cachedInputFieldColors;
      if (cached != null) {
         if (Checks.areEqual(cached.selectionColors, selection)) {
            return cached;
         }

         // Copies every existing colour and swaps in only the new selection colours, then stores
         // the result back on the theme.
         return theme.cachedInputFieldColors = cached.copy(cached.focusedTextColor, cached.unfocusedTextColor,
               cached.disabledTextColor, cached.errorTextColor, cached.focusedContainerColor, cached.unfocusedContainerColor,
               cached.disabledContainerColor, cached.errorContainerColor, cached.cursorColor, cached.errorCursorColor,
               selection, cached.focusedIndicatorColor, cached.unfocusedIndicatorColor, cached.disabledIndicatorColor,
               cached.errorIndicatorColor, cached.focusedLeadingIconColor, cached.unfocusedLeadingIconColor,
               cached.disabledLeadingIconColor, cached.errorLeadingIconColor, cached.focusedTrailingIconColor,
               cached.unfocusedTrailingIconColor, cached.disabledTrailingIconColor, cached.errorTrailingIconColor,
               cached.focusedLabelColor, cached.unfocusedLabelColor, cached.disabledLabelColor, cached.errorLabelColor,
               cached.focusedPlaceholderColor, cached.unfocusedPlaceholderColor, cached.disabledPlaceholderColor,
               cached.errorPlaceholderColor, cached.focusedSupportingTextColor, cached.unfocusedSupportingTextColor,
               cached.disabledSupportingTextColor, cached.errorSupportingTextColor, cached.focusedPrefixColor,
               cached.unfocusedPrefixColor, cached.disabledPrefixColor, cached.errorPrefixColor, cached.focusedSuffixColor,
               cached.unfocusedSuffixColor, cached.disabledSuffixColor, cached.errorSuffixColor);
      } else {
         // Each entry is read from the theme by token index, and the disabled variants apply an
         // alpha of 0.38 to the base token colour.
         InputFieldColors created = new InputFieldColors(
            ColorSchemeTokens.colorByToken(theme, 17),
            ColorSchemeTokens.colorByToken(theme, 17),
            ColorValue.withAlpha(0.38F, ColorSchemeTokens.colorByToken(theme, 17)),
            ColorSchemeTokens.colorByToken(theme, 17),
            ColorSchemeTokens.colorByToken(theme, 38),
            ColorSchemeTokens.colorByToken(theme, 38),
            ColorSchemeTokens.colorByToken(theme, 38),
            ColorSchemeTokens.colorByToken(theme, 38),
            ColorSchemeTokens.colorByToken(theme, 25),
            ColorSchemeTokens.colorByToken(theme, 1),
            selection,
            ColorSchemeTokens.colorByToken(theme, 25),
            ColorSchemeTokens.colorByToken(theme, 18),
            ColorValue.withAlpha(0.38F, ColorSchemeTokens.colorByToken(theme, 17)),
            ColorSchemeTokens.colorByToken(theme, 1),
            ColorSchemeTokens.colorByToken(theme, 18),
            ColorSchemeTokens.colorByToken(theme, 18),
            ColorValue.withAlpha(0.38F, ColorSchemeTokens.colorByToken(theme, 17)),
            ColorSchemeTokens.colorByToken(theme, 18),
            ColorSchemeTokens.colorByToken(theme, 18),
            ColorSchemeTokens.colorByToken(theme, 18),
            ColorValue.withAlpha(0.38F, ColorSchemeTokens.colorByToken(theme, 17)),
            ColorSchemeTokens.colorByToken(theme, 1),
            ColorSchemeTokens.colorByToken(theme, 25),
            ColorSchemeTokens.colorByToken(theme, 18),
            ColorValue.withAlpha(0.38F, ColorSchemeTokens.colorByToken(theme, 17)),
            ColorSchemeTokens.colorByToken(theme, 1),
            ColorSchemeTokens.colorByToken(theme, 18),
            ColorSchemeTokens.colorByToken(theme, 18),
            ColorValue.withAlpha(0.38F, ColorSchemeTokens.colorByToken(theme, 17)),
            ColorSchemeTokens.colorByToken(theme, 18),
            ColorSchemeTokens.colorByToken(theme, 18),
            ColorSchemeTokens.colorByToken(theme, 18),
            ColorValue.withAlpha(0.38F, ColorSchemeTokens.colorByToken(theme, 17)),
            ColorSchemeTokens.colorByToken(theme, 1),
            ColorSchemeTokens.colorByToken(theme, 18),
            ColorSchemeTokens.colorByToken(theme, 18),
            ColorValue.withAlpha(0.38F, ColorSchemeTokens.colorByToken(theme, 18)),
            ColorSchemeTokens.colorByToken(theme, 18),
            ColorSchemeTokens.colorByToken(theme, 18),
            ColorSchemeTokens.colorByToken(theme, 18),
            ColorValue.withAlpha(0.38F, ColorSchemeTokens.colorByToken(theme, 18)),
            ColorSchemeTokens.colorByToken(theme, 18)
         );
         theme.cachedInputFieldColors = created;
         return created;
      }
   }

   public static BinaryString encodeUtf8(String text) {
      text.getClass();
      byte[] bytes = text.getBytes(TextEncodings.UTF_8);
      bytes.getClass();
      BinaryString result = new BinaryString();
      result.data = bytes;
      // Keeps the source string next to its bytes, so the text does not need to be decoded again
      // later.
      result.utf8 = text;
      return result;
   }

   public static ArrayList selectByKeys(List items, List keys) {
      items.getClass();
      keys.getClass();
      // Sizes the map for the item count with a floor of 16. Items with the same id overwrite each
      // other, so the last one wins.
      int capacity = MapBuilders.capacityFor(CollectionSizes.sizeOrDefault(items, 10));
      int initialCapacity = capacity < 16 ? 16 : capacity;
      LinkedHashMap byId = new LinkedHashMap(initialCapacity);
      Iterator iterator = items.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         byId.put(((ListedItem)item).id, item);
      }

      ArrayList selected = new ArrayList();
      Iterator keyIterator = keys.iterator();

      // The output follows the order of `keys`: unknown keys are skipped, and a key listed twice
      // adds its item twice.
      while(keyIterator.hasNext()) {
         ListedItem item = (ListedItem)byId.get((String)keyIterator.next());
         if (item != null) {
            selected.add(item);
         }
      }

      return selected;
   }

   /**
    * True when every word is contained in the item's search text; an empty word list matches any
    * item.
    */
   public static boolean matchesAllWords(ListedItem item, ArrayList words) {
      item.getClass();
      if (words.isEmpty()) {
         return true;
      } else {
         Iterator iterator = words.iterator();

         boolean contains;
         // Exits at the first word the text does not contain, so the later words are not checked.
         do {
            if (!iterator.hasNext()) {
               return true;
            }

            String word = (String)iterator.next();
            contains = TextSearch.contains(item.searchText, word, false);
         } while(contains);

         return false;
      }
   }

   public static String normalizeText(String text) {
      text.getClass();
      // NFD splits accented letters into a base letter followed by combining marks.
      String decomposed = Normalizer.normalize(text, Normalizer.Form.NFD);
      StringBuilder builder = new StringBuilder(decomposed.length());
      int length = decomposed.length();

      for(int index = 0; index < length; ++index) {
         char ch = decomposed.charAt(index);
         // Drop combining marks so accented letters match their base letters
         if (Character.getType(ch) != 6) {
            builder.append(ch);
         }
      }

      String stripped = builder.toString();
      // `Locale.ROOT` makes the lower-casing independent of the device locale.
      Locale locale = Locale.ROOT;
      locale.getClass();
      String lower = stripped.toLowerCase(locale);
      lower.getClass();
      return lower;
   }

   public static BinaryString wrapBytes(byte[] bytes) {
      int length = bytes.length;
      // Checks offset 0 and the full length against the array size before the range is taken.
      Placements.checkOffsetAndCount(bytes.length, 0L, length);
      byte[] copy = ArrayUtils.copyOfRange(bytes, 0, length);
      BinaryString result = new BinaryString();
      result.data = copy;
      return result;
   }

   /**
    * Returns pinned matches first, in key order, followed by the other matches in sorted order.
    */
   public static ArrayList searchItems(String query, List items, List pinnedKeys) {
      items.getClass();
      pinnedKeys.getClass();
      query.getClass();
      ValuePair matches = partitionMatches(query, items, pinnedKeys);
      return ListOps.concat((List)matches.first, (List)matches.second);
   }

   /**
    * Returns the items ordered by `ItemComparator` kind 9 instead of changing the list passed in.
    */
   public static List reverseCopy(List items) {
      items.getClass();
      ItemComparator comparator = new ItemComparator((byte)9);
      VarHandle.storeStoreFence();
      return ListOps.sortedWith(items, comparator);
   }

   /**
    * Only the query is normalized here; each item's `searchText` is compared exactly as stored, so
    * a match depends on that text having been prepared the same way.
    */
   public static ValuePair partitionMatches(String query, List items, List pinnedKeys) {
      items.getClass();
      pinnedKeys.getClass();
      query.getClass();
      String normalized = normalizeText(query);
      // Splitting on single spaces leaves empty parts wherever spaces repeat or come first or
      // last; the loop below removes them.
      char[] separators = new char[]{' '};
      Iterable parts = TextSearch.split(normalized, separators);
      ArrayList words = new ArrayList();

      for(Object part : parts) {
         if (((String)part).length() > 0) {
            words.add(part);
         }
      }

      ArrayList pinned = selectByKeys(items, pinnedKeys);
      HashSet pinnedIds = new HashSet();
      int pinnedCount = pinned.size();

      for(int index = 0; index < pinnedCount; ++index) {
         pinnedIds.add(((ListedItem)pinned.get(index)).id);
      }

      Iterable sorted = reverseCopy(items);
      ArrayList others = new ArrayList();

      // Removes pinned items from the sorted list by id, so no item appears in both halves of the
      // result.
      for(Object item : sorted) {
         if (!pinnedIds.contains(((ListedItem)item).id)) {
            others.add(item);
         }
      }

      ArrayList matchedPinned = new ArrayList();
      int matchedPinnedCount = pinned.size();

      for(int index = 0; index < matchedPinnedCount; ++index) {
         Object item = pinned.get(index);
         if (matchesAllWords((ListedItem)item, words)) {
            matchedPinned.add(item);
         }
      }

      ArrayList matchedOthers = new ArrayList();
      int otherCount = others.size();

      for(int index = 0; index < otherCount; ++index) {
         Object item = others.get(index);
         if (matchesAllWords((ListedItem)item, words)) {
            matchedOthers.add(item);
         }
      }

      return new ValuePair(matchedPinned, matchedOthers);
   }

   static {
      REFERENTIAL_EQUALITY = new ByteKind((byte)0);
      KIND_ONE = new ByteKind((byte)1);
      KIND_TWO = new ByteKind((byte)2);
      KIND_THREE = new ByteKind((byte)3);
      KIND_FOUR = new ByteKind((byte)4);
      KIND_FIVE = new ByteKind((byte)5);
      KIND_SIX = new ByteKind((byte)6);
      KIND_SEVEN = new ByteKind((byte)7);
      START_ALIGNED = new StartAlignment((byte)29);
      LEFT_ALIGNED = new EdgeAlignment((byte)0);
      CENTER_ALIGNED = new EdgeAlignment((byte)1);
      RIGHT_ALIGNED = new EdgeAlignment((byte)2);
      KIND_NINE = new ByteKind((byte)9);
      END_ALIGNED = new EndAlignment((byte)20);
      STRUCTURAL_EQUALITY = new ByteKind((byte)10);
      SPACE_EVENLY = new ByteKind((byte)11);
      SPACE_AROUND = new ByteKind((byte)12);
      TOP_ALIGNED = new EdgeAlignment((byte)4);
      BOTTOM_ALIGNED = new EdgeAlignment((byte)5);
      CENTER_VERTICAL = new ByteKind((byte)14);
      SIZE_MODIFIER = new TextTransformation((byte)26);
      DEFAULT_PROVIDER = new DefaultProvider();
   }
}
