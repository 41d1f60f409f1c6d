/*
 * Decodes one object of the app configuration into one config class: each subclass passes a serial
 * name, its element names and one serializer per element, and implements create. The constructor
 * builds a descriptor with every element optional; deserialize asks the decoder for element
 * indexes until it reports the end, stores each decoded value in the slot of that index, and hands
 * the array to create. A subclass with no elements gets an empty array, and every key in its JSON
 * object is rejected by the bounds check unless the decoder skips unknown keys itself.
 */
package app.pages;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Decodes one section of the app configuration the way AppConfig's serializer does: every element
 * is optional and nullable, read in any order, and an absent one stays null. Nothing encodes these
 * classes.
 */
abstract class ConfigSectionSerializer implements GeneratedSerializer {
    public final PluginGeneratedSerialDescriptor descriptor;
    private final KSerializer[] elementSerializers;

    /** elementSerializers[n] reads the element named elementNames[n]. */
    ConfigSectionSerializer(String serialName, String[] elementNames, KSerializer... elementSerializers) {
        // Element n of the descriptor must pair with elementSerializers[n], so both arrays need
        // the same length and order. Marking each element optional lets a JSON object omit any
        // key; its slot then stays null.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor(serialName, this, elementNames.length);
        for (String name : elementNames) {
            desc.addElement(name, true);
        }
        this.descriptor = desc;
        this.elementSerializers = elementSerializers;
    }

    /** Builds the section from the decoded values, indexed as the elements. */
    abstract Object create(Object[] values);

    @Override
    public final KSerializer<?>[] childSerializers() {
        KSerializer[] serializers = new KSerializer[elementSerializers.length];
        for (int i = 0; i < serializers.length; i++) {
            // Each child is wrapped with getNullable, so an explicit JSON null is accepted for any
            // element as well as a missing key.
            serializers[i] = BuiltinSerializersKt.getNullable(elementSerializers[i]);
        }
        return serializers;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        // One slot per element, all null at first; for MenuItem's four elements, a JSON object
        // holding only "url" yields {null, null, null, url}.
        Object[] values = new Object[elementSerializers.length];
        int index;
        // -1 is CompositeDecoder.DECODE_DONE, returned once the object has no more keys.
        while ((index = compositeDecoder.decodeElementIndex(descriptor)) != -1) {
            if (index < 0 || index >= values.length) {
                throw new UnknownFieldException(index);
            }
            // The slot's current value is passed as the previous value, so a key that appears
            // twice is simply decoded again into the same slot.
            values[index] = compositeDecoder.decodeNullableSerializableElement(descriptor, index, elementSerializers[index], values[index]);
        }
        // endStructure must close the object after the loop, before create runs.
        compositeDecoder.endStructure(descriptor);
        return create(values);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
    }
}
