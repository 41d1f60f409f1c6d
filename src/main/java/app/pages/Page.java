/*
 * Data class for one page, holding an optional list of PageElement values, an optional skip-button
 * flag and an optional top margin percentage, each null when absent. It is read through
 * kotlinx.serialization. PageSerializer walks the encoded structure by element index, records
 * which fields it saw in a bit mask, and passes the values and the mask to the bit-mask
 * constructor, which nulls every field whose bit is clear. equals, hashCode and toString compare,
 * hash and print all three fields by value.
 */
package app.pages;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class Page {
    public static final Companion Companion = new Companion();
    /**
     * Slot 0 wraps the PageElement serializer in a list serializer and makes it nullable. The
     * other two slots are null because childSerializers() picks the Boolean and Integer
     * serializers directly.
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[]{new ArrayListSerializer<>(BuiltinSerializersKt.getNullable(PageElement.PageElementSerializer.INSTANCE)), null, null};
    /**
     * Decoded with a list serializer whose entries may be null, so the list itself can hold null
     * elements.
     */
    public final List<PageElement> elements;
    public final Boolean showSkipButton;
    public final Integer topMarginPercent;

    /**
     * All three fields are null, the same result as a decode in which no field was present.
     */
    public Page() {
        this.elements = null;
        this.showSkipButton = null;
        this.topMarginPercent = null;
    }

    // Deserialization constructor: each bit of seen marks a field that was present
    public Page(int seen, List elements, Boolean showSkipButton, Integer topMarginPercent) {
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, PageSerializer.descriptor);
            throw null;
        }
        // Bit 1 is elements, 2 is showSkipButton and 4 is topMarginPercent. For seen = 5, elements
        // and topMarginPercent are kept and showSkipButton becomes null whatever value was passed.
        if ((seen & 1) == 0) {
            this.elements = null;
        } else {
            this.elements = elements;
        }
        if ((seen & 2) == 0) {
            this.showSkipButton = null;
        } else {
            this.showSkipButton = showSkipButton;
        }
        if ((seen & 4) == 0) {
            this.topMarginPercent = null;
        } else {
            this.topMarginPercent = topMarginPercent;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Page)) {
            return false;
        }
        Page other = (Page) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so two pages
        // with all fields null compare equal.
        if (!Intrinsics.areEqual(this.elements, other.elements)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.showSkipButton, other.showSkipButton)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.topMarginPercent, other.topMarginPercent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        List<PageElement> list = this.elements;
        // Standard 31-multiplier fold with null counted as 0: a page with only topMarginPercent =
        // 7 hashes to (0*31 + 0)*31 + 7 = 7.
        int result = (list == null ? 0 : list.hashCode()) * 31;
        Boolean skip = this.showSkipButton;
        int hash = (result + (skip == null ? 0 : skip.hashCode())) * 31;
        Integer margin = this.topMarginPercent;
        return hash + (margin != null ? margin.hashCode() : 0);
    }

    @Override
    public final String toString() {
        List elements = this.elements;
        Boolean showSkipButton = this.showSkipButton;
        Integer topMarginPercent = this.topMarginPercent;
        return "Page(elements=" + elements + ", showSkipButton=" + showSkipButton + ", topMarginPercent=" + topMarginPercent + ")";
    }

    /**
     * Returns the shared serializer instance.
     */
    public static final class Companion {
        public final KSerializer<Page> serializer() {
            return PageSerializer.INSTANCE;
        }
    }

    public static final class PageSerializer implements GeneratedSerializer {
        public static final PageSerializer INSTANCE = new PageSerializer();
        /**
         * Built once in the static block below; it describes three elements, all optional.
         */
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The third argument is the element count, which must match the three addElement calls
            // below.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.web2native.Page", INSTANCE, 3);
            // The true flag marks each element optional, so input may omit any of them without a
            // missing-field error.
            serialDescriptor.addElement("elements", true);
            serialDescriptor.addElement("showSkipButton", true);
            serialDescriptor.addElement("topMarginPercent", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Every slot is nullable, and slot 0 reuses the list serializer from
            // Page.childSerializers.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(Page.childSerializers[0]), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDesc);
            KSerializer<Object>[] serializers = Page.childSerializers;
            composite.decodeSequentially();
            List elements = null;
            int reading = 1;
            Boolean showSkipButton = null;
            Integer topMarginPercent = null;
            int bitMask = 0;
            // Reads elements in any order until decodeElementIndex returns -1
            // (CompositeDecoder.DECODE_DONE). An index above 2 throws UnknownFieldException.
            while (reading != 0) {
                int index = composite.decodeElementIndex(serialDesc);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                throw new UnknownFieldException(index);
                            }
                            // The bit records presence even when the decoded value is null, so an
                            // explicit null and an absent field both end as null.
                            topMarginPercent = composite.decodeNullableSerializableElement(serialDesc, 2, IntSerializer.INSTANCE, topMarginPercent);
                            bitMask |= 4;
                            continue;
                        }
                        showSkipButton = composite.decodeNullableSerializableElement(serialDesc, 1, BooleanSerializer.INSTANCE, showSkipButton);
                        bitMask |= 2;
                        continue;
                    }
                    // The cast relies on serializers[0] producing a List.
                    elements = (List) composite.decodeNullableSerializableElement(serialDesc, 0, serializers[0], elements);
                    bitMask |= 1;
                    continue;
                }
                reading = 0;
            }
            composite.endStructure(serialDesc);
            // bitMask tells the constructor which values were read. Input holding only
            // showSkipButton yields mask 2, so the other two fields become null.
            return new Page(bitMask, elements, showSkipButton, topMarginPercent);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
        }
    }
}
