/*
 * Groups unrelated Google Play services routines behind one class whose `type` code picks what
 * several interface methods do: ad overlay launching, Tink key serialization and template
 * building, parameter parsing, primitive construction, and KeyAgreement lookup. The crypto methods
 * build protobuf messages through builders, changing each message only after calling `o()` on the
 * builder, then serialize them with type URLs of the form
 * type.googleapis.com/google.crypto.tink.*. `b`, `e_4` and `b_5` branch on `type`; `h`, `i` and
 * `d` ignore it. None of these methods keeps state between calls.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.a72;
import com.google.android.gms.internal.ads.ad2;
import com.google.android.gms.internal.ads.ag2;
import com.google.android.gms.internal.ads.ap0;
import com.google.android.gms.internal.ads.b72;
import com.google.android.gms.internal.ads.d62;
import com.google.android.gms.internal.ads.d72;
import com.google.android.gms.internal.ads.dc2;
import com.google.android.gms.internal.ads.dd2;
import com.google.android.gms.internal.ads.dq0;
import com.google.android.gms.internal.ads.e32;
import com.google.android.gms.internal.ads.en0;
import com.google.android.gms.internal.ads.gc2;
import com.google.android.gms.internal.ads.gw0;
import com.google.android.gms.internal.ads.hc2;
import com.google.android.gms.internal.ads.ic2;
import com.google.android.gms.internal.ads.io0;
import com.google.android.gms.internal.ads.j82;
import com.google.android.gms.internal.ads.je2;
import com.google.android.gms.internal.ads.jf2;
import com.google.android.gms.internal.ads.l82;
import com.google.android.gms.internal.ads.la2;
import com.google.android.gms.internal.ads.le2;
import com.google.android.gms.internal.ads.ma2;
import com.google.android.gms.internal.ads.n72;
import com.google.android.gms.internal.ads.o82;
import com.google.android.gms.internal.ads.oa1;
import com.google.android.gms.internal.ads.p62;
import com.google.android.gms.internal.ads.pd2;
import com.google.android.gms.internal.ads.q32;
import com.google.android.gms.internal.ads.q72;
import com.google.android.gms.internal.ads.r32;
import com.google.android.gms.internal.ads.r62;
import com.google.android.gms.internal.ads.r72;
import com.google.android.gms.internal.ads.r82;
import com.google.android.gms.internal.ads.s52;
import com.google.android.gms.internal.ads.t52;
import com.google.android.gms.internal.ads.tb2;
import com.google.android.gms.internal.ads.u32;
import com.google.android.gms.internal.ads.vc2;
import com.google.android.gms.internal.ads.w92;
import com.google.android.gms.internal.ads.wd2;
import com.google.android.gms.internal.ads.wj1;
import com.google.android.gms.internal.ads.xd2;
import com.google.android.gms.internal.ads.y82;
import com.google.android.gms.internal.ads.yo2;
import com.google.android.gms.internal.ads.z32;
import com.google.android.gms.internal.ads.z82;
import com.google.android.gms.internal.ads.zb2;
import com.google.android.gms.internal.ads.ze2;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.KeyAgreement;

import u3.e1_2;

import x3.q1_2;

/**
 * Instances hold only the `type` code, so one class can back several registrations that each need
 * a different branch.
 */
public class ServiceAdapter implements ap0, io0, wj1, r82, o82, l82, n72, pd2, gw0 {
    /**
     * Chooses the branch in `b`, `e_4` and `b_5`; the no-argument constructor sets 19 and the
     * Object constructor sets 20.
     */
    public final int type;

    public ServiceAdapter() {
        this.type = 19;
    }

    public static final void openAdOverlay(Context context, AdOverlayInfoParcel adOverlayInfoParcel, boolean shouldCallOnOverlayOpened) {
        if (adOverlayInfoParcel.I == 4 && adOverlayInfoParcel.A == null) {
            u3.a_2 clickListener = adOverlayInfoParcel.z;
            if (clickListener != null) {
                clickListener.Z();
            }
            dq0 overlayListener = adOverlayInfoParcel.S;
            if (overlayListener != null) {
                overlayListener.E();
            }
            // The activity is read even when it will not be used; it replaces `context` only when
            // launchInfo is non-null, its H is set and the activity exists.
            Activity activity = adOverlayInfoParcel.B.f();
            w3.j_2 launchInfo = adOverlayInfoParcel.y;
            if (launchInfo != null && launchInfo.H && activity != null) {
                context = activity;
            }
            w3.a_2 launcher = t3.r_2.B.a;
            w3.b_2 launchCallback = launchInfo != null ? launchInfo.G : null;
            // The launch callback is null whenever launchInfo is null, so this call gets nulls for
            // both rather than throwing here.
            w3.a_2.b(context, launchInfo, adOverlayInfoParcel.G, launchCallback);
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
        // The client-jar flag comes from K.B, so K must be non-null on this path.
        intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfoParcel.K.B);
        intent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened);
        // The parcel is wrapped in its own Bundle and stored under the same key string as the
        // extra, so any reader must use that exact key both to get the bundle from the intent and
        // to get the parcel from the bundle.
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel);
        intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as an application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        q1_2 utilities = t3.r_2.B.c;
        // The fully built intent is handed to q1_2.p together with the context chosen above.
        q1_2.p(context, intent);
    }

    /**
     * Serializes a key to key data: type 14 expects a d62 XChaCha20-Poly1305 key, and every other
     * type treats the input as a w92 HMAC key.
     */
    @Override
    public final y82 b(androidx.activity.x_2 parameters) throws GeneralSecurityException {
        switch (this.type) {
            case 14:
                d62 xChaChaKey = (d62) parameters;
                jf2 xChaChaBuilder = dd2.F();
                // The raw key bytes are copied into a protobuf byte string over their full length,
                // from offset 0 to xChaChaBytes.length.
                byte[] xChaChaBytes = xChaChaKey.X.j();
                je2 xChaChaValue = le2.N(xChaChaBytes, 0, xChaChaBytes.length);
                xChaChaBuilder.o();
                dd2.K((dd2) xChaChaBuilder.z, xChaChaValue);
                // The output prefix type is derived from W.a and Z is passed unchanged, so both
                // are carried over from the input key into the key data.
                return y82.a("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key", ((dd2) xChaChaBuilder.k()).a(), 2, d72.b(xChaChaKey.W.a), xChaChaKey.Z);
            // For HMAC the parameters message (from W) is set before the key value; each setter is
            // preceded by `o()` like the XChaCha branch.
            default:
                w92 hmacKey = (w92) parameters;
                jf2 hmacBuilder = zb2.F();
                dc2 hmacParams = la2.a(hmacKey.W);
                hmacBuilder.o();
                zb2.N((zb2) hmacBuilder.z, hmacParams);
                byte[] hmacBytes = hmacKey.X.j();
                je2 hmacValue = le2.N(hmacBytes, 0, hmacBytes.length);
                hmacBuilder.o();
                zb2.M((zb2) hmacBuilder.z, hmacValue);
                // Here the output prefix type is looked up through la2 from W.c rather than
                // derived by d72 as in the XChaCha branch.
                return y82.a("type.googleapis.com/google.crypto.tink.HmacKey", ((zb2) hmacBuilder.k()).a(), 2, (ad2) la2.a.a(hmacKey.W.c), hmacKey.Z);
        }
    }

    /**
     * Types 5 to 9 each call one no-argument method on the object, cast to the type that code
     * expects.
     */
    @Override
    public final void e_4(Object obj) {
        switch (this.type) {
            case 5:
                ((en0) obj).s();
                return;
            case 6:
                ((h4.a_2) obj).o();
                return;
            case 7:
                ((oa1) obj).G();
                return;
            case 8:
                ((u3.z_2) obj).h();
                return;
            case 9:
                ((e1_2) obj).d();
                return;
            case 19: {
                yo2 item = (yo2) obj;
                return;
            }
            default: {
                yo2 item = (yo2) obj;
                return;
            }
        }
    }

    /**
     * Builds a key template for a KMS AEAD key: the key URI is taken from parameters.a and the
     * output prefix from parameters.b.
     */
    @Override
    public final z82 h(z32 z32Var) throws GeneralSecurityException {
        s52 parameters = (s52) z32Var;
        hc2 templateBuilder = ic2.E();
        // The type URL is set first, then the serialized vc2 format becomes the template value,
        // then the prefix; the order does not change the built template.
        templateBuilder.q("type.googleapis.com/google.crypto.tink.KmsAeadKey");
        jf2 formatBuilder = vc2.E();
        String keyUri = parameters.a;
        formatBuilder.o();
        vc2.J((vc2) formatBuilder.z, keyUri);
        templateBuilder.r(((vc2) formatBuilder.k()).a());
        templateBuilder.p(t52.b(parameters.b));
        return z82.a((ic2) templateBuilder.k());
    }

    /**
     * Parses an AES-GCM-SIV parameters template back into parameters.
     */
    @Override
    public final r32 i(z82 z82Var) throws GeneralSecurityException {
        ic2 template = z82Var.b;
        // A wrong type URL throws IllegalArgumentException, not GeneralSecurityException, so
        // callers catching only the declared exception will not catch it.
        if (!template.L().equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivProtoSerialization.parseParameters: ".concat(String.valueOf(template.L())));
        }
        try {
            // The template value is parsed as tb2 with the registry ze2.c; a malformed value
            // raises ag2, which is rethrown below as GeneralSecurityException.
            tb2 format = tb2.I(template.K(), ze2.c);
            // Only version 0 is accepted; for example a version-1 format throws "Only version 0
            // parameters are accepted".
            if (format.F() == 0) {
                a4.j_2 builder = new a4.j_2(0);
                // The parameters are built from format.E() and the template's prefix setting J(),
                // both read after the version check.
                builder.a(format.E());
                builder.z = p62.a(template.J());
                return builder.b();
            }
            throw new GeneralSecurityException("Only version 0 parameters are accepted");
        } catch (ag2 e) {
            throw new GeneralSecurityException("Parsing AesGcmSivParameters failed: ", e);
        }
    }

    /**
     * Used to pick a specific branch of `b`, `e_4` or `b_5`.
     */
    public ServiceAdapter(int type) {
        this.type = type;
    }

    /**
     * The argument is not stored; every instance built this way has type 20.
     */
    public ServiceAdapter(Object source) {
        this.type = 20;
    }

    /**
     * Builds a primitive from serialized key data: type 10 gives an AEAD, type 12 a cipher from a
     * d62 key, and every other type a MAC.
     */
    @Override
    public final Object b_5(androidx.activity.x_2 parameters) throws GeneralSecurityException {
        switch (this.type) {
            case 10:
                r72 aeadParams = (r72) parameters;
                y82 aeadKeyData = aeadParams.W;
                int aeadDemType = q72.b[s.g_2.b(aeadKeyData.d)];
                // Copies the type URL, value and key-material type of the key data into a gc2
                // message so that u32.a can produce an e32 primitive from it.
                jf2 aeadKeyBuilder = gc2.E();
                aeadKeyBuilder.o();
                gc2.L((gc2) aeadKeyBuilder.z, aeadKeyData.a);
                aeadKeyBuilder.o();
                gc2.M((gc2) aeadKeyBuilder.z, aeadKeyData.c);
                aeadKeyBuilder.o();
                gc2.K((gc2) aeadKeyBuilder.z, aeadKeyData.d);
                e32 aead = (e32) u32.a((gc2) aeadKeyBuilder.k(), e32.class);
                ad2 aeadPrefixType = aeadKeyData.e;
                xd2 aeadPrefix;
                // The prefix depends on the output prefix type's ordinal: 1 uses j82.b with id f,
                // 2 and 4 use j82.a with f, 3 uses the constant j82.a, and any other ordinal, 0
                // included, throws.
                switch (aeadPrefixType.ordinal()) {
                    case 1:
                        aeadPrefix = j82.b(aeadKeyData.f);
                        break;
                    case 2:
                        aeadPrefix = j82.a(aeadKeyData.f);
                        break;
                    case 3:
                        aeadPrefix = j82.a;
                        break;
                    case 4:
                        aeadPrefix = j82.a(aeadKeyData.f);
                        break;
                    default:
                        throw new GeneralSecurityException("unknown output prefix type ".concat(String.valueOf(aeadPrefixType)));
                }
                // The AEAD primitive is returned together with the prefix bytes it is paired with.
                return new a72(aead, aeadPrefix.b());
            case 12:
                d62 cipherKey = (d62) parameters;
                // Builds a b72 when r62.f holds a value and a wd2 otherwise; both receive the same
                // key bytes and Y.
                if (r62.f.get() != null) {
                    return new b72(((xd2) cipherKey.X.z).b(), cipherKey.Y.b());
                }
                return new wd2(((xd2) cipherKey.X.z).b(), cipherKey.Y.b());
            // Same steps as type 10, but the primitive is requested as q32 and the result is
            // wrapped in ma2.
            default:
                r72 macParams = (r72) parameters;
                y82 macKeyData = macParams.W;
                int macDemType = q72.b[s.g_2.b(macKeyData.d)];
                jf2 macKeyBuilder = gc2.E();
                macKeyBuilder.o();
                gc2.L((gc2) macKeyBuilder.z, macKeyData.a);
                macKeyBuilder.o();
                gc2.M((gc2) macKeyBuilder.z, macKeyData.c);
                macKeyBuilder.o();
                gc2.K((gc2) macKeyBuilder.z, macKeyData.d);
                q32 mac = (q32) u32.a((gc2) macKeyBuilder.k(), q32.class);
                xd2 macPrefix;
                // Prefix rules match the AEAD branch: ordinals 1 to 4 as above, any other throws
                // with a message that leaves out the type.
                switch (macKeyData.e.ordinal()) {
                    case 1:
                        macPrefix = j82.b(macKeyData.f);
                        break;
                    case 2:
                        macPrefix = j82.a(macKeyData.f);
                        break;
                    case 3:
                        macPrefix = j82.a;
                        break;
                    case 4:
                        macPrefix = j82.a(macKeyData.f);
                        break;
                    default:
                        throw new GeneralSecurityException("unknown output prefix type");
                }
                return new ma2(mac, macPrefix.b());
        }
    }

    /**
     * A null provider uses the platform's provider lookup order; otherwise only the given provider
     * is asked. An algorithm that cannot be found raises NoSuchAlgorithmException.
     */
    @Override
    public final Object d(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        if (provider == null) {
            return KeyAgreement.getInstance(algorithm);
        }
        return KeyAgreement.getInstance(algorithm, provider);
    }
}
