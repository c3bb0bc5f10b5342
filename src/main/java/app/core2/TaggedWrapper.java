/*
 * Single class whose behavior is picked by kind and by the runtime type stored in payload. Each
 * constructor sets both fields, and most methods cast payload to the type their role expects, so a
 * method called on an instance built for another kind fails with ClassCastException. The roles in
 * the code are: reading exact byte counts and big-endian shorts from an InputStream, copying a
 * stream to a file with a pooled buffer, and exposing ContentInfo fields. Others are forwarding
 * network location requests with a reflective fallback, storing cell scan results, choosing a
 * logger by level and argument count, and menu panel callbacks.
 */
package app.core2;

import app.map.ActionDelegate;

import B7.FilterState;

import H3.ButtonRowBinding;

import Jf.C_2;

import android.content.ClipData;
import android.content.res.AssetManager;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.widget.OverScroller;

import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesRequest;

import app.consent.settings.DelegateHolder;

import b8.Logger;

import i.E_2;

import i6.m_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import l4.v5_2;

import n.i_2;

import r2.q_2;
import r2.t_2;
import r2.u_2;
import r2.z_2;

import rb.v_2;

import app.measurement.H_2;
import app.measurement.P_2;
import app.measurement.S_2;
import app.measurement.c1_2;

import v.U_2;
import v.k0_2;

import w.k;

import w0.f_2;

import z4.n_2;

import kotlin.jvm.internal.Intrinsics;

public final class TaggedWrapper
		implements i_2,
		n8.b_2,
		u_2,
		r2.a_2,
		l2.b_2,
		u2.i_2,
		H_2,
		H.c_2,
		f_2,
		z4.a_2 {
	// Selects which of the merged roles this instance plays; payload's type depends on it.
	public final int kind;
	/**
	 * Public and mutable; its runtime type must match what the methods used for this kind cast it
	 * to.
	 */
	public Object payload;

	public TaggedWrapper(int kind, Object payload) {
		this.kind = kind;
		this.payload = payload;
	}

	/**
	 * The flag is not stored and payload stays null.
	 */
	public TaggedWrapper(int kind, boolean flag) {
		this.kind = kind;
	}

	/**
	 * Kind 27 keeps the list, which m() later copies.
	 */
	public TaggedWrapper(List list) {
		this.kind = 27;
		this.payload = list;
	}

	/**
	 * Builds a chain of providers around a module created from the component; only the outermost
	 * wrapper is kept as payload.
	 */
	public TaggedWrapper(l5.e_2 component) {
		this.kind = 7;
		m_2 module = new m_2(3, component);
		m5.c_2 sourceProvider = m5.b_2.a(new l1.a_2(1, module));
		m5.c_2 combinedProvider = m5.b_2.a(new app.util2.MultiPurposeHolder(module, sourceProvider, false, 23));
		m5.c_2 delegateProvider = m5.b_2.a(new DelegateHolder(5, module));
		this.payload = m5.b_2.a(new app.lib.version.ComponentHolder(29, m5.b_2.a(new ButtonRowBinding(combinedProvider, delegateProvider, module))));
	}

	public TaggedWrapper(ib.h_2 requestSession) {
		this.kind = 15;
		// A null session throws here, before anything is stored.
		Intrinsics.checkNotNullParameter(requestSession, "requestSession");
		this.payload = requestSession;
	}

	public TaggedWrapper(CameraCaptureSession cameraCaptureSession, Handler handler) {
		this.kind = 21;
		// On API 28 and up the session is wrapped on its own; below that the handler is wrapped
		// too, so the handler is only used on older versions.
		if (Build.VERSION.SDK_INT >= 28) {
			this.payload = new k(cameraCaptureSession, null);
			return;
		} else {
			this.payload = new w.l_2(cameraCaptureSession, new v5_2(14, handler));
			return;
		}
	}

	public TaggedWrapper(ib.h_2 ignoredSession, ib.h_2 session) {
		this.kind = 16;
		// Only the second session is stored; the first argument is ignored.
		this.payload = session;
	}

	public TaggedWrapper(Serializable serializable) {
		this.kind = 0;
		this.payload = serializable;
	}

	public TaggedWrapper(ContentInfo contentInfo) {
		this.kind = 22;
		// getClass() acts as a null check, so a null ContentInfo throws NullPointerException here.
		contentInfo.getClass();
		this.payload = contentInfo;
	}

	public TaggedWrapper(int kind) {
		this.kind = kind;
		// Kind 13 gets a q_2 built with 500 and kind 26 a quirk looked up by class. Every other
		// kind, including 0, gets an empty ArrayDeque.
		switch (kind) {
			case 13:
				this.payload = new q_2(500L);
				return;
			case 26: {
				y.m_2 quirk = (y.m_2) y.k.a.d(y.m_2.class);
				this.payload = quirk;
				return;
			}
			default:
				this.payload = new ArrayDeque();
				return;
		}
	}

	// Throws if the list contains any element.
	public static void requireEmpty(List list) {
		Iterator iterator = list.iterator();
		if (iterator.hasNext()) {
			throw B1.u_2.h(iterator);
		}
	}

	/**
	 * Reads geo_position_type as an integer. An empty value and a non-numeric one both yield 0, so
	 * "2" gives 2 and "x" gives 0 with a parse-failure log.
	 */
	public static int getScanModel() {
		int parsedModel;
		String model = S7.a_2.a.c("geo_position_type");
		Logger.e("ScanTask", "getConfig, model is " + model);
		if (!TextUtils.isEmpty(model)) {
			try {
				parsedModel = Integer.parseInt(model);
			} catch (NumberFormatException unused) {
				Logger.c("ScanTask", "scan model parse fail, NumberFormatException");
				parsedModel = 0;
			}
		} else {
			parsedModel = 0;
		}
		Logger.e("ScanTask", "final model is " + parsedModel);
		return parsedModel;
	}

	/**
	 * Reads until byteCount bytes arrive or the stream ends and returns the count, which may be
	 * short. With byteCount 4 and 2 bytes left it returns 2. With none left it throws u2.h_2.
	 */
	@Override
	public int i(int byteCount, byte[] buffer) throws IOException {
		InputStream inputStream = (InputStream) this.payload;
		int totalRead = 0;
		int lastRead = 0;
		while (totalRead < byteCount) {
			lastRead = inputStream.read(buffer, totalRead, byteCount - totalRead);
			if (lastRead == -1) {
				break;
			}
			totalRead += lastRead;
		}
		// A byteCount of 0 skips the loop, leaves lastRead at 0 and returns 0 instead of throwing.
		if (totalRead != 0 || lastRead != -1) {
			return totalRead;
		}
		throw new u2.h_2();
	}

	/**
	 * Returns one unsigned byte in 0..255, turning end of stream into u2.h_2 instead of -1.
	 */
	@Override
	public short a() throws IOException {
		int read = ((InputStream) this.payload).read();
		if (read != -1) {
			return (short) read;
		}
		throw new u2.h_2();
	}

	@Override
	public ClipData b() {
		return ((ContentInfo) this.payload).getClip();
	}

	/**
	 * The left a() runs first, so bytes 0x12 then 0x34 give 0x1234.
	 */
	@Override
	public int c() throws IOException {
		return a() << 8 | a();
	}

	@Override
	public com.bumptech.glide.load.data.e_2 j(AssetManager assetManager, String str) {
		return new com.bumptech.glide.load.data.k(assetManager, str, 0);
	}

	@Override
	public void e(String str, int status, IOException iOException, byte[] bArr, Map map) {
		((c1_2) this.payload).M(str, status, iOException, bArr, map);
	}

	@Override
	public int f() {
		return ((ContentInfo) this.payload).getFlags();
	}

	/**
	 * Copies the stream into the file through a 65536-byte buffer taken from the pool. The buffer
	 * is returned to the pool on success, on IOException (result false) and on any other
	 * throwable, which is rethrown.
	 */
	@Override
	public boolean g(Object obj, File file, l2.h_2 options) {
		InputStream inputStream = (InputStream) obj;
		Sa.k bufferPool = (Sa.k) this.payload;
		byte[] buffer = (byte[]) bufferPool.c(65536, byte[].class);
		FileOutputStream fileOutputStream = null;
		try {
			fileOutputStream = new FileOutputStream(file);
			while (true) {
				int read = inputStream.read(buffer);
				if (read != -1) {
					fileOutputStream.write(buffer, 0, read);
				} else {
					fileOutputStream.close();
					break;
				}
			}
		} catch (IOException e) {
			// Level 3 is Log.DEBUG, so the failure is only logged when debug logging is enabled
			// for this tag.
			if (Log.isLoggable("StreamEncoder", 3)) {
				Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
			}
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (IOException ignored) {
				}
			}
			bufferPool.g(buffer);
			return false;
		} catch (Throwable th) {
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (IOException ignored) {
				}
			}
			bufferPool.g(buffer);
			throw th;
		}
		try {
			fileOutputStream.close();
		} catch (IOException ignored) {
		}
		bufferPool.g(buffer);
		return true;
	}

	/**
	 * A null or empty list only logs, leaving the scanner's f flag as it was. The flag is cleared
	 * only after converted cells reach the store.
	 */
	@Override
	public void onCellScanResult(List list) {
		if (list == null || list.isEmpty()) {
			Logger.c("OnlyCell", "scan cell success, cellInfoList is empty");
			return;
		}
		Logger.e("OnlyCell", "cell scan success, result size is " + list.size());
		l8.a_2 store = l8.a_2.b();
		n8.a_2 scanner = (n8.a_2) this.payload;
		store.c(scanner.c(list));
		scanner.f = false;
		scanner.a.t();
	}

	@Override
	public ContentInfo k() {
		return (ContentInfo) this.payload;
	}

	@Override
	public int l() {
		return ((ContentInfo) this.payload).getSource();
	}

	/**
	 * Passes a fresh copy, so later changes to the stored list do not reach the value handed to
	 * r9.a_2.e.
	 */
	@Override
	public Object m(n_2 container) {
		ArrayList arrayList = new ArrayList();
		arrayList.addAll((List) this.payload);
		return r9.a_2.e(arrayList);
	}

	/**
	 * The factory is ignored; the loader is built over the AssetManager payload with this instance
	 * passed along.
	 */
	@Override
	public t_2 n(z_2 factory) {
		return new r2.b_2((AssetManager) this.payload, 0, this);
	}

	/**
	 * Validation and forwarding run under the provider's lock. The request is still passed to the
	 * j8.a_2 instance afterwards, outside the lock, even when it was rejected as illegal.
	 */
	public void requestLocation(A7.a_2 request) {
		Logger.e("NLPProvider", "requestLocation, LocationRequest is " + request.a.getLocationRequest());
		ActionDelegate provider = (ActionDelegate) this.payload;
		RequestLocationUpdatesRequest updatesRequest = request.a;
		FilterState callback = request.b;
		synchronized (provider) {
			String error = null;
			if (callback == null) {
				error = "requestLocationFromNative, illegal argument";
			} else {
				LocationRequest locationRequest = updatesRequest.getLocationRequest();
				if (locationRequest == null) {
					error = "requestLocationFromNative, illegal argument";
				} else {
					int priority = locationRequest.getPriority();
					String providerName;
					// Priorities 100, 102, 104 and 300 map to the network provider. Any other
					// priority leaves providerName empty, so nothing is requested and no error is
					// logged.
					if (priority != 100 && priority != 102 && priority != 104 && priority != 300) {
						providerName = "";
					} else {
						providerName = "network";
					}
					if (!TextUtils.isEmpty(providerName)) {
						// The long min returns the interval unchanged, while the float min only
						// caps positive infinity at Float.MAX_VALUE.
						long interval = Math.min(locationRequest.getInterval(), Long.MAX_VALUE);
						float displacement = Math.min(locationRequest.getSmallestDisplacement(), Float.MAX_VALUE);
						// Reflection failures fall back to the plain request; other failures are only logged.
						boolean useFallback = false;
						try {
							provider.v(callback, locationRequest, providerName, interval, displacement);
						} catch (ClassNotFoundException e) {
							Logger.c("NativeNetworkProvider", "requestLocationByNative ClassNotFoundException");
							useFallback = true;
						} catch (IllegalAccessException e) {
							Logger.c("NativeNetworkProvider", "requestLocationByNative IllegalAccessException");
							useFallback = true;
						} catch (InstantiationException e) {
							Logger.c("NativeNetworkProvider", "requestLocationByNative InstantiationException");
							useFallback = true;
						} catch (NoSuchMethodException e) {
							Logger.c("NativeNetworkProvider", "requestLocationByNative NoSuchMethodException");
							useFallback = true;
						} catch (InvocationTargetException e) {
							Logger.c("NativeNetworkProvider", "requestLocationByNative InvocationTargetException");
							useFallback = true;
						} catch (SecurityException e) {
							error = "requestLocationByNative SecurityException";
						} catch (Exception e) {
							error = "requestLocationByNative other exception";
						}
						if (useFallback) {
							provider.x(providerName, interval, displacement, callback);
						}
					}
				}
			}
			if (error != null) {
				Logger.c("NativeNetworkProvider", error);
			}
		}
		j8.a_2.e().c(request.a);
	}

	@Override
	public void onFailure(Throwable th) {
		// The k0_2's p() runs first on every failure. b() is called only when the state index is
		// 3, 5 or 6 and the failure is not a cancellation, so cancellations neither log nor call
		// b().
		synchronized (((U_2) this.payload).a) {
			((k0_2) ((U_2) this.payload).e.a).p();
			int state = v.q_2.j(((U_2) this.payload).l);
			if ((state == 3 || state == 5 || state == 6) && !(th instanceof CancellationException)) {
				com.bumptech.glide.c_2.f("CaptureSession", "Opening session with fail ".concat(v.q_2.l(((U_2) this.payload).l)), th);
				((U_2) this.payload).b();
			}
		}
	}

	@Override
	public void onSuccess(Object obj) {
		// The cast only checks that the value is a Void; null passes.
		Void result = (Void) obj;
	}

	public Object runSession(rb.i_2 request, rb.u_2 handler, rf.c_2 continuation) {
		return C_2.E(Aa.d_2.a, new v_2(this, request, handler, null), continuation);
	}

	public OverScroller getOverScroller() {
		OverScroller overScroller = (OverScroller) this.payload;
		if (overScroller != null) {
			return overScroller;
		}
		// A null payload throws Kotlin's uninitialized-property exception, so the throw null below
		// is never reached.
		Intrinsics.throwUninitializedPropertyAccessException("overScroller");
		throw null;
	}

	/**
	 * Negative totals return 0. When skip() makes no progress, one byte is read to tell a stall
	 * from end of stream. Skipping 10 with 4 bytes left returns 4.
	 */
	@Override
	public long skip(long total) throws IOException {
		if (total < 0) {
			return 0L;
		}
		long remaining = total;
		while (remaining > 0) {
			InputStream inputStream = (InputStream) this.payload;
			long skip = inputStream.skip(remaining);
			if (skip <= 0) {
				if (inputStream.read() == -1) {
					break;
				}
				remaining--;
			} else {
				remaining -= skip;
			}
		}
		return total - remaining;
	}

	public void checkCacheAndRequest() {
		// Nothing is requested while j is true; otherwise a d_2 task carrying this wrapper is
		// handed to e8.f_2.a.
		if (((j8.a_2) this.payload).j) {
			return;
		}
		Logger.e("NLPClient", "isCacheAvailable is false, do request");
		e8.f_2.a.f(new d5.d_2(8, this));
	}

	@Override
	public String toString() {
		// Only kind 22 formats the ContentInfo; every other kind uses Object's default string.
		switch (this.kind) {
			case 22:
				return "ContentInfoCompat{" + ((ContentInfo) this.payload) + "}";
			default:
				return super.toString();
		}
	}

	public void logEvent(int level, String message, List args, boolean isService, boolean isClient) {
		lg.b_2 logger;
		// The level is mapped through S_2.a. Index 1 picks n and 4 picks o, and 2 and 3 pick by
		// isService first, then by isClient. Any other index picks m.
		int levelIndex = S_2.a[v.q_2.j(level)];
		A6.a_2 view = (P_2) this.payload;
		if (levelIndex != 1) {
			if (levelIndex != 2) {
				if (levelIndex != 3) {
					if (levelIndex != 4) {
						logger = view.b().m;
					} else {
						logger = view.b().o;
					}
				} else if (isService) {
					logger = view.b().k;
				} else if (!isClient) {
					logger = view.b().l;
				} else {
					logger = view.b().j;
				}
			} else if (isService) {
				logger = view.b().h;
			} else if (!isClient) {
				logger = view.b().i;
			} else {
				logger = view.b().g;
			}
		} else {
			logger = view.b().n;
		}
		// Exactly 1, 2 or 3 args are passed as separate values, with a single arg placed before
		// the message. Any other count, including 0 or 4, logs the message alone and drops the
		// args.
		int size = args.size();
		if (size != 1) {
			if (size != 2) {
				if (size != 3) {
					logger.c(message);
					return;
				} else {
					logger.e(message, args.get(0), args.get(1), args.get(2));
					return;
				}
			} else {
				logger.d(message, args.get(0), args.get(1));
				return;
			}
		}
		logger.b(args.get(0), message);
	}

	@Override
	public boolean v(n.k menu, MenuItem menuItem) {
		return false;
	}

	@Override
	public void w(n.k menu) {
		// If delegate.a.a.q() holds, the panel is reported closed. Otherwise the menu is reported
		// open only when onPreparePanel, given id 0, accepts it.
		E_2 delegate = (E_2) this.payload;
		if (delegate.a.a.q()) {
			delegate.b.onPanelClosed(108, menu);
		} else if (delegate.b.onPreparePanel(0, null, menu)) {
			delegate.b.onMenuOpened(108, menu);
		}
	}
}
