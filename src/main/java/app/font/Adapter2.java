/*
 * Adapts one stored target object to many unrelated interfaces: font matching and typeface
 * creation, input content info access, a list future's completer, a Retrofit converter,
 * swipe-to-dismiss handling, analytics event logging, cipher lookup over security providers, a
 * Gson set constructor, image plane access and cursor-to-map queries. The constructor chosen
 * decides what target holds, and most interface methods cast target to the one type they need, so
 * only methods that match how the instance was built can work. Typeface creation loads font data
 * through a temporary file that is always deleted, caches the result in TypefaceLoader, and
 * records the source family in a ConcurrentHashMap keyed by the typeface's native handle.
 */
package app.font;

import android.content.ClipDescription;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.Image;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.TextView;

import androidx.appcompat.widget.p_2;
import androidx.appcompat.widget.v_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.n0_2;
import androidx.core.view.x_2;

import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.z0_2;
import com.google.android.gms.internal.mlkit_vision_barcode.p9_2;
import com.google.android.gms.internal.mlkit_vision_barcode.q7_2;
import com.google.android.gms.internal.mlkit_vision_barcode.zzki;
import com.google.android.gms.internal.mlkit_vision_barcode.zzkj;
import com.google.android.gms.internal.mlkit_vision_common.b8_2;
import com.google.android.gms.measurement.internal.j4_2;
import com.google.android.gms.measurement.internal.n5_2;
import com.google.android.gms.measurement.internal.q3_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.crypto.tink.internal.w_2;
import com.google.gson.internal.ObjectConstructor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.NoSuchPaddingException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import actions.ViewAction;
import analytics.EventRules;
import app.crypto.mac.CipherFactory;
import app.crypto.mac.CipherProvider;
import app.crypto.mac.MacRegistry;
import app.registry.HandlerRegistry;
import app.registry.HandlerSource;
import connector.ContentSource;
import device.DeviceCheck;
import fontres.FontFamilyEntry;
import fontres.FontFileEntry;
import fonts.FontFileInfo;
import futures.CollectedFuture;
import input.ContentInfoAccess;
import listeners.DismissListener;
import maps.CompactMap;
import matching.WeightComparator;
import options.OptionsWrapper;
import quirks.QuirkEntry;
import quirks.QuirkLookup;
import text.TextViewHelper;
import typeface.StyleResolver;
import typeface.TypefaceLoader;

public class Adapter2 implements p_2, CallbackToFutureAdapter.Resolver, ContentInfoAccess, n5_2, ViewAction, CipherProvider, ContentSource, ObjectConstructor, p9_2, Converter {
    /**
     * The single adapted object; its runtime type decides which methods can be called, and most
     * methods cast it anew on every call.
     */
    public Object target;


    /**
     * Every index, including those outside 0 to 11, is forwarded unchanged to initByKind, so this
     * switch only routes; the actual choice of target happens there.
     */
    public Adapter2(int index) {
        switch (index) {
            case 0:
                initByKind(0);
                break;
            case 1:
                initByKind(1);
                break;
            case 2:
                initByKind(2);
                break;
            case 3:
                initByKind(3);
                break;
            case 4:
                initByKind(4);
                break;
            case 5:
                initByKind(5);
                break;
            case 6:
                initByKind(6);
                break;
            case 7:
                initByKind(7);
                break;
            case 8:
                initByKind(8);
                break;
            case 9:
                initByKind(9);
                break;
            case 10:
                initByKind(10);
                break;
            case 11:
                initByKind(11);
                break;
            default:
                initByKind(index);
                break;
        } // switch
    } // public Adapter2(int index)

    /**
     * Stores obj as target directly; kind is passed on but initWithTarget does not read it.
     */
    public Adapter2(Object obj, int kind) {
        initWithTarget(obj, kind);
    } // public Adapter2(Object obj, int kind)

    public Adapter2(Field field) {
        super();
        // getClass() forces a NullPointerException for a null field before it is stored as target.
        field.getClass();
        target = field;
    } // public Adapter2(Field field)

    /**
     * Builds a HashMap from each FontSourceHolder in the set to its source event; an element of
     * any other type fails the cast with ClassCastException.
     */
    public Adapter2(Set set) {
        super();
        target = new HashMap();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            FontSourceHolder sh = (FontSourceHolder)((FontSourceHolder)it.next());
            Map map = (Map)((Map)target);
            // A null element throws NullPointerException here. Each holder keys its own entry.
            sh.getClass();
            map.put(sh, sh.source);
        }
    } // public Adapter2(Set set)

    public Adapter2(TextView textview) {
        super();
        w_2.g(textview, "textView cannot be null");
        // The text view goes through the null check with the given message before a TextViewHelper
        // around it becomes target.
        target = new TextViewHelper(textview);
    } // public Adapter2(TextView textview)

    public Adapter2(Object obj) {
        super();
        // The cast makes a non-InputContentInfo argument fail here rather than later in the
        // accessors b, e, h, j and d.
        target = (InputContentInfo)((InputContentInfo)obj);
    } // public Adapter2(Object obj)

    public Adapter2(SwipeDismissBehavior swipedismissbehavior) {
        super();
        swipedismissbehavior.getClass();
        // Configures the behavior in place instead of storing it; each fraction is clamped to the
        // range 0 to 1, so f becomes 0.1, g becomes 0.6, and d is set to 0.
        swipedismissbehavior.f = Math.min(Math.max(0.0F, 0.1F), 1.0F);
        swipedismissbehavior.g = Math.min(Math.max(0.0F, 0.6F), 1.0F);
        swipedismissbehavior.d = 0;
    } // public Adapter2(SwipeDismissBehavior swipedismissbehavior)

    private void initWithTarget(Object obj, int kind) {
        target = obj;
    } // private void initWithTarget(Object obj, int kind)

    /**
     * Kind 7 creates the ConcurrentHashMap that createTypeface writes to, kind 10 stores the
     * result of a call given the main Looper, kind 12 leaves target unset, and any other kind
     * stores the QuirkEntry fetched from QuirkLookup.
     */
    private void initByKind(int index) {
        switch (index) {
            case 7:
                target = new ConcurrentHashMap();
                break;
            case 10:
                target = androidx.camera.core.impl.utils.p_2.a(Looper.getMainLooper());
                break;
            case 12:
                break;
            default:
                initWithTarget((QuirkEntry) QuirkLookup.get(QuirkEntry.class), 0);
                break;
        } // switch
    } // private void initByKind(int index)

    /**
     * Picks the family entry closest to style, loads it through TypefaceLoader, caches it under
     * the key from createKey, then maps its native handle to family in target, which must be the
     * kind-7 ConcurrentHashMap. An empty entry list gives no match, so null is returned.
     */
    public Typeface createTypeface(Context context, FontFamilyEntry family, Resources resources, int style) {
        DismissListener comparator = new DismissListener(this);
        FontFileEntry entry = (FontFileEntry)selectBestMatch(family.entries, style, comparator);
        if (entry == null) return null;
        int resourceId = entry.resourceId;
        String string = entry.fileName;
        Typeface typeface = TypefaceLoader.impl.createTypefaceFromResource(context, resources, resourceId, string, style);
        if (typeface != null) {
            String key = TypefaceLoader.createKey(resources, resourceId, style);
            TypefaceLoader.cache.put(key, typeface);
        } // if
        // The native handle of the typeface keys the family it was built from.
        long nativeInstance = 0L;
        if (typeface != null) {
            try {
                // Reads the private native_instance field by reflection; if it is missing or
                // inaccessible, nativeInstance stays 0 and no mapping is stored, yet the typeface
                // is still returned.
                Field f = Typeface.class.getDeclaredField("native_instance");
                f.setAccessible(true);
                nativeInstance = ((Number)f.get(typeface)).longValue();
            } catch (NoSuchFieldException | IllegalAccessException _ex) {;}
        } // if
        if (nativeInstance != 0L) {
            ((Map)((ConcurrentHashMap)((ConcurrentHashMap)target))).put(Long.valueOf(nativeInstance), family);
        } // if
        return typeface;
    } // public Typeface createTypeface(Context context, FontFamilyEntry family, Resources resources, int style)

    /**
     * The accessors b, e, h, j and d all read the InputContentInfo target; h asks the framework
     * for permission to read its content URI.
     */
    @Override
    public final ClipDescription b() {
        return ((InputContentInfo)((InputContentInfo)target)).getDescription();
    } // public final ClipDescription b()

    @Override
    public final Uri e() {
        return ((InputContentInfo)((InputContentInfo)target)).getContentUri();
    } // public final Uri e()

    @Override
    public final void h() {
        ((InputContentInfo)((InputContentInfo)target)).requestPermission();
    } // public final void h()

    @Override
    public final Uri j() {
        return ((InputContentInfo)((InputContentInfo)target)).getLinkUri();
    } // public final Uri j()

    @Override
    public final Object d() {
        return (InputContentInfo)((InputContentInfo)target);
    } // public final Object d()

    @Override
    public final String attachCompleter(CallbackToFutureAdapter.Completer h2) {
        // The check fails when a completer is already set, so attaching succeeds only once per
        // CollectedFuture; the returned string serves as a label for the future.
        w_2.h("The result can only set once!", ((CollectedFuture)((CollectedFuture)target)).completer == null);
        ((CollectedFuture)((CollectedFuture)target)).completer = h2;
        return "ListFuture[" + this + "]";
    } // public final String attachCompleter(CallbackToFutureAdapter.Completer h2)

    @Override
    public final Object convert(Object obj) throws IOException {
        ResponseBody request = (ResponseBody)obj;
        // Wraps the delegate's result, so a null conversion comes back as an empty Optional rather
        // than null.
        return Optional.ofNullable(((Converter)((Converter)target)).convert(request));
    } // public final Object convert(Object obj)

    public Typeface createTypefaceFromFiles(Context context, FontFileInfo[] fontFiles, int style) {
        InputStream inputStream = null;
        // An empty array returns null before any stream is opened.
        if (fontFiles.length < 1) return null;
        FontFileInfo e = selectFont(style, fontFiles);
        try {
            // Opens the best-matching file's URI through the content resolver; an IOException
            // yields null, and the finally block passes the stream to b8_2.a even when opening
            // failed and it is still null.
            inputStream = context.getContentResolver().openInputStream(e.uri);
            return createTypefaceFromStream(context, inputStream);
        } catch (IOException e2) {
            return null;
        } finally {
            b8_2.a(inputStream);
        } // finally
    } // public Typeface createTypefaceFromFiles(Context context, FontFileInfo[] fontFiles, int style)

    /**
     * Gets a file from b8_2.f and hands it with the stream to b8_2.c; only when that returns true
     * is the typeface loaded from the file's path. A null file returns null, and a
     * RuntimeException while loading also returns null.
     */
    public Typeface createTypefaceFromStream(Context context, InputStream inputStream) {
        File file = b8_2.f(context);
        if (file == null) return null;
        Typeface profile     =     null;
        try {
            if (b8_2.c(file, inputStream)) {
                profile = Typeface.createFromFile(file.getPath());
            } // if
        } catch (RuntimeException e) {
            return null;
        } finally {
            // Deleting in finally runs on every path, including early returns, so the file never
            // outlives the call.
            file.delete();
        } // finally
        return profile;
    } // public Typeface createTypefaceFromStream(Context context, InputStream inputStream)

    /**
     * Follows the same flow as createTypefaceFromStream but fills the file from resource id
     * through b8_2.b; path and style are not used here.
     */
    public Typeface createTypefaceFromResource(Context context, Resources resources, int id, String path, int style) {
        File file = b8_2.f(context);
        if (file == null) return null;
        Typeface profile     =     null;
        try {
            if (b8_2.b(file, resources, id)) {
                profile = Typeface.createFromFile(file.getPath());
            } // if
        } catch (RuntimeException e) {
            return null;
        } finally {
            file.delete();
        } // finally
        return profile;
    } // public Typeface createTypefaceFromResource(Context context, Resources resources, int id, String path, int style)

    /**
     * pos is the style bit mask that selectBestMatch reads, not a position in the array.
     */
    public FontFileInfo selectFont(int pos, FontFileInfo[] fontFiles) {
        return (FontFileInfo)selectBestMatch(fontFiles, pos, new WeightComparator(this));
    } // public FontFileInfo selectFont(int pos, FontFileInfo[] fontFiles)

    /**
     * Bit 0 of pos picks the target weight (700 if set, else 400) and bit 1 asks for italic.
     * Example: pos 3 targets 700 italic; a 400 italic font scores 400, a 700 upright font scores
     * 1, so the upright one wins. Ties keep the earlier candidate because min must be strictly
     * greater, and an empty array returns null.
     */
    public static Object selectBestMatch(Object[] fonts, int pos, StyleResolver keyResolver) {
        int i = (1 & pos) == 0 ? 400 : 700;
        boolean i2 = (2 & pos) != 0;
        Object obj = null;
        int min = Integer.MAX_VALUE;
        // Score: twice the weight distance, plus one if the italic flag differs; lowest wins.
        for (Object n : fonts) {
            int i3 = Math.abs(keyResolver.weightOf(n) - i) * 2;
            int i4 = (i2 ^ keyResolver.isItalic(n) ? 1 : 0) + i3;
            if (obj == null || min > i4) {
                obj = n;
                min = i4;
            } // if
        } // for
        return obj;
    } // public static Object selectBestMatch(Object[] fonts, int pos, StyleResolver keyResolver)

    @Override
    public final boolean a(View v) {
        // Only when the behavior's s check passes is the view moved and hidden; otherwise nothing
        // changes and false is returned.
        boolean isDismiss = ((SwipeDismissBehavior)((SwipeDismissBehavior)target)).s(v);
        if (isDismiss) {
            WeakHashMap viewMap = n0_2.a;
            boolean isRtl  =  (x_2.d(v) == 1);
            int swipe    =      ((SwipeDismissBehavior)((SwipeDismissBehavior)target)).d;
            // The d value 0 on a right-to-left layout, or 1 on a left-to-right layout, moves the
            // view left by its width; every other case moves it right. Example: width 300, d 0 and
            // right-to-left gives an offset of -300.
            boolean flag = (swipe == 0) && isRtl ||
                            (swipe == 1) && !isRtl;
            int width = v.getWidth();
            if (flag) {
                width = -width;
            } // if
            v.offsetLeftAndRight(width);
            // The view is hidden after the shift, and the listener, if one is set, is told last.
            v.setAlpha(0.0F);
            DismissListener listener = ((SwipeDismissBehavior)((SwipeDismissBehavior)target)).b;
            if (listener != null) {
                listener.onDismiss(v);
            } // if
        } // if
        return isDismiss;
    } // public final boolean a(View v)

    @Override
    public final void c(String eventName, Bundle bundle) {
        // Only a null or empty name is logged, as an "_err" event from origin "auto" stamped with
        // the current wall-clock time; any other name throws IllegalStateException.
        if (TextUtils.isEmpty(eventName)) {
            j4_2 j4 = (j4_2)((j4_2)target);
            q3_2 q3 = (q3_2)j4.e;
            transport.O.getClass();
            long time = System.currentTimeMillis();
            j4.v("auto", "_err", bundle, true, true, time);
        } else {
            ((j4_2)((j4_2)target)).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        } // if
    } // public final void c(String eventName, Bundle bundle)

    @Override
    public final Object getCipher(String s) throws NoSuchAlgorithmException, NoSuchPaddingException {
        MacRegistry provider = MacRegistry.CIPHER;
        // Tries each of the two named providers that Security reports as installed, in list order,
        // and returns the first cipher the factory creates, catching failures per provider. If
        // neither is installed or both fail, a final attempt passes a null provider and its
        // exception reaches the caller.
        String[] array_ = new String[] {"GmsCore_OpenSSL", "AndroidOpenSSL"};
        ArrayList res = new ArrayList();
        for (int i = 0; i < 2; i++) {
            Provider p = Security.getProvider(array_[i]);
            if (p != null) res.add(p);
        } // for
        Exception exception = null;
        Iterator it = res.iterator();
        while (it.hasNext()) {
            Provider p = (Provider)((Provider)it.next());
            try {
                return ((CipherFactory)((CipherFactory)target)).createInstance(s, p);
            } catch (Exception ex) {
                if (exception == null) {
                    exception = ex;
                } // if
            } // try catch
        } // while
        return ((CipherFactory)((CipherFactory)target)).createInstance(s, (Provider)null);
    } // public final Object getCipher(String s)

    @Override
    public final Object construct() {
        // Ignores target; each call returns a new, empty, insertion-ordered set.
        return new LinkedHashSet();
    } // public final Object construct()

    @Override
    public final void logAdEvent(Bundle bundle) {
        String op = "clx";
        HandlerRegistry swd = (HandlerRegistry)((HandlerSource)((HandlerSource)target));
        swd.getClass();
        // Acts only when EventRules.ORIGINS lacks "clx"; the event then goes on only if EVENTS
        // lacks "_ae" and the bundle holds none of the PARAMS keys.
        if (!EventRules.ORIGINS.contains(op)) {
            op = "_ae";
            boolean shouldAv = !EventRules.EVENTS.contains(op);
            if (shouldAv) {
                Iterator it = EventRules.PARAMS.iterator();
                while (it.hasNext()) {
                    String next = (String)((String)it.next());
                    boolean containsKey = bundle.containsKey(next);
                    if (containsKey) {
                        shouldAv = false;
                        break;
                    } // if
                } // while
            } // if
            if (shouldAv) {
                // Adds "_r" = 1 to the caller's own bundle before it is passed, with origin "clx"
                // and name "_ae", to the sdk object's b.
                bundle.putLong("_r", 1L);
                f1_2 sdk = (f1_2)swd.sdk.target;
                sdk.b(new z0_2(sdk, "clx", "_ae", bundle));
            } // if
            return;
        } // if
    } // public final void logAdEvent(Bundle bundle)

    /**
     * The three plane accessors are synchronized on this adapter and read straight from the
     * wrapped Image.Plane on every call.
     */
    public final synchronized ByteBuffer getBuffer() {
        Image.Plane plane = (Image.Plane)((Image.Plane)target);
        ByteBuffer res = plane.getBuffer();
        return res;
    } // public final synchronized ByteBuffer getBuffer()

    public final synchronized int getPixelStride() {
        Image.Plane plane = (Image.Plane)((Image.Plane)target);
        int stride = plane.getPixelStride();
        return stride;
    } // public final synchronized int getPixelStride()

    public final synchronized int getRowStride() {
        Image.Plane plane = (Image.Plane)((Image.Plane)target);
        int stride = plane.getRowStride();
        return stride;
    } // public final synchronized int getRowStride()

    public final Object queryMap() {
        Map result_;
        g3_2 s3 = (g3_2)((g3_2)target);
        // Runs the query with no selection, arguments or sort order; a null cursor or zero rows
        // yields an immutable empty map. Example of the size rule below: 256 rows use
        // CompactMap(256), while 257 rows use HashMap(257, 1.0F).
        Cursor cursor = s3.a.query(s3.b, g3_2.h, null, null, null);
        if (cursor == null) {
            result_ = Collections.emptyMap();
        } else {
            try {
                int size = cursor.getCount();
                if (size == 0) {
                    result_ = Collections.emptyMap();
                } else {
                    // Small results use the compact map, larger ones a full-load HashMap.
                    result_ = (size <= 256) ? new CompactMap(size) : (Map)new HashMap(size, 1.0F);
                    while (cursor.moveToNext()) {
                        // Column 0 supplies the key and column 1 the value of each row.
                        String key = cursor.getString(0);
                        String value = cursor.getString(1);
                        result_.put(key, value);
                    } // while
                } // if
            } finally {
                // The cursor is closed even when reading a row throws.
                cursor.close();
            } // finally
        } // if
        return result_;
    } // public final Object queryMap()

    @Override
    public final OptionsWrapper zza() {
        zzkj opt = (zzkj)((zzkj)target);
        v_2 builder = new v_2();
        // The option type is TYPE_THICK when DeviceCheck.hasThickModel() is true, else TYPE_THIN;
        // the listener gets the zzkj target before it is wrapped in q7_2 and placed in the
        // builder.
        builder.c = DeviceCheck.hasThickModel() ? zzki.TYPE_THICK : zzki.TYPE_THIN;
        DismissListener listener = new DismissListener();
        listener.target = opt;
        builder.e = new q7_2((DismissListener)listener);
        return new OptionsWrapper(builder, 0);
    } // public final OptionsWrapper zza()
} // public class Adapter2
