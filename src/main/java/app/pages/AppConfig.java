/*
 * Describes the app's whole configuration as thirteen optional parts, from onboarding and offline
 * screens to ads, shortcuts, a cssValue string and a secondary footer, and builds it from a
 * kotlinx.serialization decoder. The nested serializer's descriptor fixes each element's name and
 * index. deserialize reads elements in any order, keeps each in a local and sets the bit for its
 * index in an int mask, then calls the mask constructor, which keeps a value only when its bit is
 * set. Absent elements become null, except cssValue, which falls back to an empty string.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Every field is final and is set once by one of the two constructors, so a different
 * configuration needs a new instance.
 */
public final class AppConfig {
    public final Onboarding onboarding;
    public final NoInternetData noInternetData;
    public final IapScreenData iapScreenData;
    public final RegexInternalExternal regexInternalExternal;
    public final StickyFooter stickyFooter;
    public final NavigationLoader navigationLoader;
    /**
     * A nullable int serializer reads this field, so a missing or null value stays null rather
     * than becoming 0.
     */
    public final Integer splashTiming;
    /**
     * The field is decoded with AdMobAds' own serializer, which in turn reads its list of ads.
     */
    public final AdMobAds admobAds;
    /**
     * The field is decoded through the ArrayListSerializer at position 8 of childSerializers, and
     * is null when the element is absent.
     */
    public final List<FloatingActionButtonData> floatingActionButtonData;
    public final List<AppShortcut> appShortcuts;
    /**
     * This is the only field with a non-null default; the mask constructor shows when it can still
     * end up null.
     */
    public final String cssValue;
    public final ConnectData connectData;
    public final MenuConfig secondaryFooter;
    public static final Companion Companion = new Companion();
    /**
     * Indexed by element position. Only the two list fields, 8 and 9, need a stored serializer;
     * the rest are built directly in childSerializers().
     */
    public static final KSerializer[] childSerializers = {null, null, null, null, null, null, null, null, new ArrayListSerializer(FloatingActionButtonData.FloatingActionButtonDataSerializer.instance), new ArrayListSerializer(AppShortcut.AppShortcutSerializer.instance), null, null, null};

    /**
     * Produces the same state as decoding an empty object: every mask bit is clear, every other
     * field is null and cssValue is empty.
     */
    public AppConfig() {
        this.onboarding = null;
        this.noInternetData = null;
        this.iapScreenData = null;
        this.regexInternalExternal = null;
        this.stickyFooter = null;
        this.navigationLoader = null;
        this.splashTiming = null;
        this.admobAds = null;
        this.floatingActionButtonData = null;
        this.appShortcuts = null;
        this.cssValue = "";
        this.connectData = null;
        this.secondaryFooter = null;
    }

    /**
     * Bit i of seen stands for descriptor element i, from 1 for onboarding up to 0x1000 for
     * secondaryFooter. For example, seen 0x441 keeps onboarding, splashTiming and cssValue and
     * resets the other ten fields to their defaults, ignoring whatever was passed for them.
     */
    public AppConfig(int seen, Onboarding onboarding, NoInternetData noInternetData, IapScreenData iapScreenData, RegexInternalExternal regexInternalExternal, StickyFooter stickyFooter, NavigationLoader navigationLoader, Integer splashTiming, AdMobAds admobAds, List floatingActionButtonData, List appShortcuts, String cssValue, ConnectData connectData, MenuConfig secondaryFooter) {
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, AppConfigSerializer.descriptor);
            throw null;
        }
        // Each field repeats this test with the next bit: a clear bit means the element was
        // absent, so the field gets its default.
        if ((seen & 1) == 0) {
            this.onboarding = null;
        } else {
            this.onboarding = onboarding;
        }
        if ((seen & 2) == 0) {
            this.noInternetData = null;
        } else {
            this.noInternetData = noInternetData;
        }
        if ((seen & 4) == 0) {
            this.iapScreenData = null;
        } else {
            this.iapScreenData = iapScreenData;
        }
        if ((seen & 8) == 0) {
            this.regexInternalExternal = null;
        } else {
            this.regexInternalExternal = regexInternalExternal;
        }
        // From here on the bits are written in hex: 0x10 is element 4, stickyFooter, and 0x1000 is
        // element 12, secondaryFooter.
        if ((seen & 0x10) == 0) {
            this.stickyFooter = null;
        } else {
            this.stickyFooter = stickyFooter;
        }
        if ((seen & 0x20) == 0) {
            this.navigationLoader = null;
        } else {
            this.navigationLoader = navigationLoader;
        }
        if ((seen & 0x40) == 0) {
            this.splashTiming = null;
        } else {
            this.splashTiming = splashTiming;
        }
        if ((seen & 0x80) == 0) {
            this.admobAds = null;
        } else {
            this.admobAds = admobAds;
        }
        if ((seen & 0x100) == 0) {
            this.floatingActionButtonData = null;
        } else {
            this.floatingActionButtonData = floatingActionButtonData;
        }
        if ((seen & 0x200) == 0) {
            this.appShortcuts = null;
        } else {
            this.appShortcuts = appShortcuts;
        }
        // Only a clear bit gives the empty string. If the key was present with a null value, the
        // bit is set and the field ends up null.
        if ((seen & 0x400) == 0) {
            this.cssValue = "";
        } else {
            this.cssValue = cssValue;
        }
        if ((seen & 0x800) == 0) {
            this.connectData = null;
        } else {
            this.connectData = connectData;
        }
        if ((seen & 0x1000) == 0) {
            this.secondaryFooter = null;
        } else {
            this.secondaryFooter = secondaryFooter;
        }
    }

    /**
     * Compares all thirteen fields with null-tolerant equality and stops at the first difference;
     * lists compare element by element through their own equals.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppConfig)) {
            return false;
        }
        AppConfig other = (AppConfig) o;
        if (!Intrinsics.areEqual(this.onboarding, other.onboarding)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.noInternetData, other.noInternetData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iapScreenData, other.iapScreenData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.regexInternalExternal, other.regexInternalExternal)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stickyFooter, other.stickyFooter)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.navigationLoader, other.navigationLoader)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.splashTiming, other.splashTiming)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.admobAds, other.admobAds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.floatingActionButtonData, other.floatingActionButtonData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appShortcuts, other.appShortcuts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cssValue, other.cssValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.connectData, other.connectData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secondaryFooter, other.secondaryFooter)) {
            return false;
        }
        return true;
    }

    /**
     * Folds each field's hash into a running total with the multiplier 31 and uses 0 for a null
     * field, so equal configs hash equally.
     */
    @Override
    public final int hashCode() {
        Onboarding onboarding = this.onboarding;
        // Trace for two fields: a non-null onboarding with hash 5 and a null noInternetData give
        // 5*31 = 155 after this line and (155 + 0) * 31 = 4805 after the next.
        int result = (onboarding == null ? 0 : onboarding.hashCode()) * 31;
        NoInternetData noInternetData = this.noInternetData;
        result = (result + (noInternetData == null ? 0 : noInternetData.hashCode())) * 31;
        IapScreenData iapScreenData = this.iapScreenData;
        result = (result + (iapScreenData == null ? 0 : iapScreenData.hashCode())) * 31;
        RegexInternalExternal regexInternalExternal = this.regexInternalExternal;
        result = (result + (regexInternalExternal == null ? 0 : regexInternalExternal.hashCode())) * 31;
        StickyFooter stickyFooter = this.stickyFooter;
        result = (result + (stickyFooter == null ? 0 : stickyFooter.hashCode())) * 31;
        NavigationLoader navigationLoader = this.navigationLoader;
        result = (result + (navigationLoader == null ? 0 : navigationLoader.hashCode())) * 31;
        Integer splashTiming = this.splashTiming;
        result = (result + (splashTiming == null ? 0 : splashTiming.hashCode())) * 31;
        AdMobAds admobAds = this.admobAds;
        result = (result + (admobAds == null ? 0 : admobAds.hashCode())) * 31;
        List<FloatingActionButtonData> floatingActionButtonData = this.floatingActionButtonData;
        result = (result + (floatingActionButtonData == null ? 0 : floatingActionButtonData.hashCode())) * 31;
        List<AppShortcut> appShortcuts = this.appShortcuts;
        result = (result + (appShortcuts == null ? 0 : appShortcuts.hashCode())) * 31;
        String cssValue = this.cssValue;
        result = (result + (cssValue == null ? 0 : cssValue.hashCode())) * 31;
        ConnectData connectData = this.connectData;
        result = (result + (connectData == null ? 0 : connectData.hashCode())) * 31;
        MenuConfig secondaryFooter = this.secondaryFooter;
        // The last field is added without a further multiply, so a config whose fields are all
        // null hashes to 0.
        return result + (secondaryFooter != null ? secondaryFooter.hashCode() : 0);
    }

    /**
     * Lists and nested parts print through their own toString, and a null field prints as null.
     */
    @Override
    public final String toString() {
        return "AppConfig(onboarding=" + this.onboarding + ", noInternetData=" + this.noInternetData + ", iapScreenData=" + this.iapScreenData + ", regexInternalExternal=" + this.regexInternalExternal + ", stickyFooter=" + this.stickyFooter + ", navigationLoader=" + this.navigationLoader + ", splashTiming=" + this.splashTiming + ", admobAds=" + this.admobAds + ", floatingActionButtonData=" + this.floatingActionButtonData + ", appShortcuts=" + this.appShortcuts + ", cssValue=" + this.cssValue + ", connectData=" + this.connectData + ", secondaryFooter=" + this.secondaryFooter + ")";
    }

    /**
     * This serializer does the decoding. It keeps only static state, so the single instance is
     * shared by all callers.
     */
    public static final class AppConfigSerializer implements GeneratedSerializer {
        public static final AppConfigSerializer instance = new AppConfigSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The descriptor has thirteen elements, and the true flag marks each one optional, so
            // no key is required. Names must match the input keys exactly, and the order of these
            // calls sets the indexes used by the switch, the mask bits and childSerializers.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.web2native.AppConfig", instance, 13);
            desc.addElement("onboarding", true);
            desc.addElement("noInternetData", true);
            desc.addElement("iapScreenData", true);
            desc.addElement("regexInternalExternal", true);
            desc.addElement("stickyFooter", true);
            desc.addElement("navigationLoader", true);
            desc.addElement("splashTiming", true);
            desc.addElement("admobAds", true);
            desc.addElement("floatingActionButtonData", true);
            desc.addElement("appShortcuts", true);
            desc.addElement("cssValue", true);
            desc.addElement("connectData", true);
            desc.addElement("secondaryFooter", true);
            descriptor = desc;
        }

        /**
         * Each position must hold the serializer for the element with that index, because the
         * descriptor takes its element descriptors from this array by position.
         */
        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer[] serializers = AppConfig.childSerializers;
            return new KSerializer[]{BuiltinSerializersKt.getNullable(Onboarding.OnboardingSerializer.instance), BuiltinSerializersKt.getNullable(NoInternetData.NoInternetDataSerializer.instance), BuiltinSerializersKt.getNullable(IapScreenData.IapScreenDataSerializer.instance), BuiltinSerializersKt.getNullable(RegexInternalExternal.RegexInternalExternalSerializer.instance), BuiltinSerializersKt.getNullable(StickyFooter.StickyFooterSerializer.instance), BuiltinSerializersKt.getNullable(NavigationLoader.NavigationLoaderSerializer.instance), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(AdMobAds.AdMobAdsSerializer.instance), BuiltinSerializersKt.getNullable(serializers[8]), BuiltinSerializersKt.getNullable(serializers[9]), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(ConnectData.ConnectDataSerializer.instance), BuiltinSerializersKt.getNullable(MenuConfig.MenuConfigSerializer.instance)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Builds an AppConfig from any decoder format. An unrecognised index fails, while any
         * recognised element may be missing.
         */
        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor desc = descriptor;
            // Opens the object scope, and every element is then read through the returned
            // CompositeDecoder rather than the outer decoder.
            CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
            KSerializer[] serializers = AppConfig.childSerializers;
            compositeDecoder.decodeSequentially();
            // Starts with no bits set; each case below ORs in 1 shifted left by its element index.
            int seen = 0;
            Onboarding onboarding = null;
            NoInternetData noInternetData = null;
            IapScreenData iapScreenData = null;
            RegexInternalExternal regexInternalExternal = null;
            StickyFooter stickyFooter = null;
            NavigationLoader navigationLoader = null;
            Integer splashTiming = null;
            AdMobAds admobAds = null;
            List floatingActionButtonData = null;
            List appShortcuts = null;
            // Stays null unless the element is read, and in that case the mask constructor
            // replaces it with the empty string.
            String cssValue = null;
            ConnectData connectData = null;
            MenuConfig secondaryFooter = null;
            boolean reading = true;
            // Elements arrive in whatever order the input has them, and the loop runs until the
            // decoder reports the end, so any subset of keys is accepted.
            while (reading) {
                // Returns the next element's descriptor index, or -1 when none are left.
                int index = compositeDecoder.decodeElementIndex(desc);
                switch (index) {
                    // This is the end of the object. No element is required, so reaching here with
                    // seen 0 is valid.
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // Each case decodes with the element's own serializer, allows JSON null,
                        // and sets the bit even for a null value.
                        onboarding = (Onboarding) compositeDecoder.decodeNullableSerializableElement(desc, 0, Onboarding.OnboardingSerializer.instance, onboarding);
                        seen |= 1;
                        break;
                    case 1:
                        noInternetData = (NoInternetData) compositeDecoder.decodeNullableSerializableElement(desc, 1, NoInternetData.NoInternetDataSerializer.instance, noInternetData);
                        seen |= 2;
                        break;
                    case 2:
                        iapScreenData = (IapScreenData) compositeDecoder.decodeNullableSerializableElement(desc, 2, IapScreenData.IapScreenDataSerializer.instance, iapScreenData);
                        seen |= 4;
                        break;
                    case 3:
                        regexInternalExternal = (RegexInternalExternal) compositeDecoder.decodeNullableSerializableElement(desc, 3, RegexInternalExternal.RegexInternalExternalSerializer.instance, regexInternalExternal);
                        seen |= 8;
                        break;
                    case 4:
                        stickyFooter = (StickyFooter) compositeDecoder.decodeNullableSerializableElement(desc, 4, StickyFooter.StickyFooterSerializer.instance, stickyFooter);
                        // The switch writes the same bits in decimal: 16 here equals 0x10 in the
                        // constructor.
                        seen |= 16;
                        break;
                    case 5:
                        navigationLoader = (NavigationLoader) compositeDecoder.decodeNullableSerializableElement(desc, 5, NavigationLoader.NavigationLoaderSerializer.instance, navigationLoader);
                        seen |= 32;
                        break;
                    case 6:
                        // For this nullable int, a JSON null stores null here while still setting
                        // bit 0x40.
                        splashTiming = (Integer) compositeDecoder.decodeNullableSerializableElement(desc, 6, IntSerializer.INSTANCE, splashTiming);
                        seen |= 64;
                        break;
                    case 7:
                        admobAds = (AdMobAds) compositeDecoder.decodeNullableSerializableElement(desc, 7, AdMobAds.AdMobAdsSerializer.instance, admobAds);
                        seen |= 128;
                        break;
                    case 8:
                        // The list elements use the stored ArrayListSerializer instances from the
                        // class array instead of new ones.
                        floatingActionButtonData = (List) compositeDecoder.decodeNullableSerializableElement(desc, 8, serializers[8], floatingActionButtonData);
                        seen |= 256;
                        break;
                    case 9:
                        appShortcuts = (List) compositeDecoder.decodeNullableSerializableElement(desc, 9, serializers[9], appShortcuts);
                        seen |= 512;
                        break;
                    case 10:
                        cssValue = (String) compositeDecoder.decodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, cssValue);
                        seen |= 1024;
                        break;
                    case 11:
                        connectData = (ConnectData) compositeDecoder.decodeNullableSerializableElement(desc, 11, ConnectData.ConnectDataSerializer.instance, connectData);
                        seen |= 2048;
                        break;
                    case 12:
                        secondaryFooter = (MenuConfig) compositeDecoder.decodeNullableSerializableElement(desc, 12, MenuConfig.MenuConfigSerializer.instance, secondaryFooter);
                        seen |= 4096;
                        break;
                    // An index beyond 12 has no field to go to, so it aborts decoding with
                    // UnknownFieldException.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // Closes the object opened by beginStructure before the result is built, which lets
            // the decoder finish its bookkeeping for the structure.
            compositeDecoder.endStructure(desc);
            // The mask constructor decides, bit by bit, whether each local value or the field's
            // default is kept.
            return new AppConfig(seen, onboarding, noInternetData, iapScreenData, regexInternalExternal, stickyFooter, navigationLoader, splashTiming, admobAds, floatingActionButtonData, appShortcuts, cssValue, connectData, secondaryFooter);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
        }
    }

    /**
     * Gives callers the decoding serializer without naming the nested class.
     */
    public static final class Companion {
        public final KSerializer<AppConfig> serializer() {
            return AppConfigSerializer.instance;
        }
    }
}
