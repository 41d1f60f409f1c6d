/*
 * Holds an optional list of AdMobAd entries and reads it from a kotlinx.serialization decoder. The
 * nested serializer walks the decoder's element indexes and records each element it meets as a bit
 * in an int. It passes that mask and the decoded list to the two-argument constructor, which keeps
 * the list only when its bit is set and otherwise leaves it null. The companion returns the same
 * serializer singleton, and equality and hashing compare the list by value.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class AdMobAds {
    public final List<AdMobAd> data;
    public static final Companion Companion = new Companion();
    /**
     * The list serializer allows null items. It is stored once so that deserialize and
     * childSerializers both reuse it instead of building one per call.
     */
    public static final KSerializer[] childSerializers = {new ArrayListSerializer(BuiltinSerializersKt.getNullable(AdMobAd.AdMobAdSerializer.instance))};

    public AdMobAds() {
        this.data = null;
    }

    /**
     * The deserializer calls this constructor, and bit 1 of seen means the data element was
     * present. With seen 1 the decoded list is kept, even when it is null; with seen 0 the field
     * is null whatever was passed.
     */
    public AdMobAds(int seen, List data) {
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, AdMobAdsSerializer.descriptor);
            throw null;
        }
        if ((seen & 1) == 0) {
            this.data = null;
        } else {
            this.data = data;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdMobAds)) {
            return false;
        }
        AdMobAds other = (AdMobAds) o;
        if (!Intrinsics.areEqual(this.data, other.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        List<AdMobAd> list = this.data;
        // A null list hashes to 0, which stays consistent with equals treating two null lists as
        // equal.
        return list == null ? 0 : list.hashCode();
    }

    @Override
    public final String toString() {
        return "AdMobAds(data=" + this.data + ")";
    }

    public static final class AdMobAdsSerializer implements GeneratedSerializer {
        public static final AdMobAdsSerializer instance = new AdMobAdsSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The descriptor has one optional element at index 0. Its name must equal the input
            // key, and its index is the bit position used in seen.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.web2native.AdMobAds", instance, 1);
            desc.addElement("data", true);
            descriptor = desc;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{BuiltinSerializersKt.getNullable(AdMobAds.childSerializers[0])};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
            KSerializer[] serializers = AdMobAds.childSerializers;
            compositeDecoder.decodeSequentially();
            boolean reading = true;
            int seen = 0;
            List data = null;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(desc);
                // -1 is the decoder's end-of-structure signal, CompositeDecoder.DECODE_DONE.
                if (index == -1) {
                    reading = false;
                } else {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    // A JSON null decodes to null but still marks the element as seen, so an
                    // explicit null and a missing key both end in a null field.
                    data = (List) compositeDecoder.decodeNullableSerializableElement(desc, 0, serializers[0], data);
                    seen |= 1;
                }
            }
            compositeDecoder.endStructure(desc);
            return new AdMobAds(seen, data);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
        }
    }

    public static final class Companion {
        public final KSerializer<AdMobAds> serializer() {
            return AdMobAdsSerializer.instance;
        }
    }
}
