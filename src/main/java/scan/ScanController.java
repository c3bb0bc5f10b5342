/*
 * Bundles several unrelated jobs in one class that share five untyped fields: a legacy barcode
 * detector, a Wi-Fi scan starter, a Picasso rounded-corner transformation, a tab-to-pager
 * mediator, buffered analytics events and properties, an HTTP exchange that records failures, and
 * a task chain that waits on a latch. Each constructor fills the fields for one of these jobs, and
 * each method casts them to the types its job needs. A method therefore only works on an instance
 * whose fields were filled for that job. The started flag is reused as well: depending on the job
 * it marks a requested module download, an attached mediator, a closed exchange, a seen failure, a
 * ready client or which chain callback fired.
 */
package scan;

import analytics.MixpanelClient;

import barcode.AppContext;
import barcode.BarcodeDetector;
import barcode.BarcodeDetectorCreator;
import barcode.BarcodeDetectorCreatorProxy;
import barcode.ByteBufferUtils;
import barcode.DetectionStatus;
import barcode.DetectorConstants;
import barcode.FrameConverter;
import barcode.ParcelUtils;
import barcode.StatusCallback;

import callback.ScanCallback;

import codec.ExchangeCodec;

import collect.FilterState;
import collect.ModuleLevel;
import collect.ModuleRegistry;

import connection.ExchangeFinder;
import connection.RealCall;
import connection.RealConnection;
import connection.ResponseBodySource;

import detection.Detector;
import detection.StatusReporter;

import dynamic.ObjectWrapper;

import dynamite.LoadException;
import dynamite.ResourceLoader;

import errorcode.ErrorCodes;

import app.error.ApiException;

import http.Response;
import http.ResponseBody;
import http.ResponseBuilder;
import http.SyncLock;

import http2.ConnectionShutdownException;
import http2.ErrorCode;
import http2.StreamResetException;

import image.InputImage;

import internal.Closeables;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.MultiActionListener;

import log.LogUtil;

import logging.Logger;

import module.ModuleInstaller;

import permission.Permissions;

import plane.PlaneHelper;

import presenter.PresenterHolder;

import receiver.ScanResultReceiver;

import app.session.SessionHolder;

import runner.TaskRunner;

import app.integration.ServiceAdapter;

import settings.ScanConfig;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.Image;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.common.Feature;
import com.google.android.gms.internal.mlkit_vision_barcode.zzah;
import com.google.android.gms.internal.mlkit_vision_barcode.zzan;
import com.google.android.gms.internal.mlkit_vision_barcode.zzu;
import com.google.android.material.tabs.TabLayout;

import tabs.DataObserver;
import tabs.PageChangeListener;
import com.google.android.material.tabs.TabLayout.Tab;
import tabs.TabConfigurator;

import android.util.Pair;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import stream.RequestHandler;
import stream.Source;

import util.BufferUtils;
import util.Preconditions;

public final class ScanController 
implements Detector, com.huawei.location.lite.common.chain.d_2, com.squareup.picasso.Transformation
{
    /**
     * Holds the job's main collaborator: a barcode detector, pager adapter, latch, analytics
     * client, broadcast receiver, close lock or scale type, depending on which constructor filled
     * the fields.
     */
    public Object detector;
    public boolean started;
    public Object source;
    public Object listener;
    public Object config;


    /**
     * Mode 3 builds three empty buffers: config for event pairs, source for property updates and
     * listener for events held until a client is ready. Mode 9 sets up Wi-Fi scanning. Any other
     * value sets up image-corner defaults.
     */
    public ScanController(int i) {

        switch (i) {
            case 3: {
                this.config = new ArrayList();
                this.source = new ArrayList();
                this.listener = new ArrayList();
                return;
            }
            case 9: {
                this.started = true;
                this.source = AppContext.getContext();
                Context context = (Context) this.source;
                // If the service is not a WifiManager, including when it is null, config stays
                // null, and startScan later reports that as a failure.
                Object object = context.getApplicationContext().getSystemService("wifi");
                if (object instanceof WifiManager) {
                    this.config = (WifiManager) object;
                    LogUtil.info("WifiScanManager", "WifiScanManager init");
                }
                return;
            }
            default: {
                // Four corner radii, all starting at zero; setCornerRadius overwrites all four
                // together.
                this.source = new float[]{0.0f, 0.0f, 0.0f, 0.0f};
                this.started = false;
                this.listener = ColorStateList.valueOf((int) 0xFF000000);
                this.detector = ImageView.ScaleType.FIT_CENTER;
                // These system display metrics are what setCornerRadius uses to convert dp to
                // pixels.
                this.config = Resources.getSystem().getDisplayMetrics();
            }
        }
    }

    /**
     * Delegates with no secondary config and the flag cleared.
     */
    public ScanController(ScanConfig scanConfig,  ArrayList arrayList,List list) {
        this(scanConfig, null, false,  arrayList,list);
    }
    public ScanController(ScanConfig primaryConfig, ScanConfig secondaryConfig, boolean z,ArrayList arrayList,List list) {
        this.config = primaryConfig;
        this.source= secondaryConfig;
        this.started= z;
        this.listener= arrayList;
        this.detector= list;
    }

    /**
     * The adapter is not read here; attach stores it in detector, and started stays false until
     * attach succeeds.
     */
    public ScanController(TabLayout tabLayout, ViewPager2 viewPager, com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy tabConfigurator) {
        this.config = tabLayout;
        this.source = viewPager;
        this.listener = tabConfigurator;
    }

    /**
     * Leaves every field at its default.
     */
    public ScanController(Context context) {
    }

    /** A rounded-image transformation with the given options; source holds them. */
    public ScanController(DisplayOptions options) {
        this.source = options;
    }

    @Override
    public Bitmap transform(Bitmap bitmap) {
        // Builds a fresh transformation from the stored options on every call and delegates to it.
        return ((DisplayOptions) this.source).build().transform(bitmap);
    }

    @Override
    public String key() {
        // Picasso caches transformed images by this key, so it comes from the same options that
        // transform uses.
        return ((DisplayOptions) this.source).build().key();
    }

    public ScanController(){
    }

    /**
     * Sends transaction code 3 to the detector and only logs a RemoteException. The field is
     * cleared in both cases, so the next detect loads a new detector.
     */
    @Override
    public final void release() {
        BarcodeDetector barcodeDetector = (BarcodeDetector) this.detector;
        if (barcodeDetector != null) {
            try {
                Parcel parcel = barcodeDetector.obtainAndWriteInterfaceToken();
                barcodeDetector.transactAndReadExceptionReturnVoid(3, parcel);
            } catch (RemoteException e) {
                Log.e("LegacyBarcodeScanner", "Failed to release legacy barcode detector.", e);
            }
            detector = null;
        }
    }

    @Override
    public final ArrayList detect(InputImage inputImage) throws ApiException {
        // Loads the detector lazily. If loading leaves it null, the error code 14 below is thrown.
        if (((BarcodeDetector) detector) == null) {
            loadDetector();
        }
        BarcodeDetector detector = (BarcodeDetector) this.detector;
        if (detector == null) {
            throw new ApiException("Error initializing the legacy barcode scanner.", 14);
        }
        // Frame metadata: width, height and the converted rotation. The row stride starts at 0 and
        // is set only on the planar path.
        zzan zzan = new zzan(inputImage.width, inputImage.height, 0, FrameConverter.convertRotation(inputImage.rotation), 0L);
        try {
            int i = inputImage.format;
            zzu[] zzuVar;
            // Format -1 means the image is a bitmap. The parcel is built by hand: interface token,
            // wrapped bitmap, a 1 that marks the metadata as present, then the metadata. It is
            // sent as transaction 2, and the reply is recycled after the result array is read from
            // it.
            if (i == -1) {
                Bitmap bitmap = inputImage.bitmap;
                ObjectWrapper objectWrapper = new ObjectWrapper(bitmap);
                Parcel parcelS = detector.obtainAndWriteInterfaceToken();
                ParcelUtils.writeStrongInterface(parcelS, objectWrapper);
                parcelS.writeInt(1);
                zzan.writeToParcel(parcelS, 0);
                Parcel parcel = detector.transactAndReadException(2, parcelS);
                zzuVar = parcel.createTypedArray(zzu.CREATOR);
                parcel.recycle();
            } else if (i == 17) {
                ObjectWrapper objectWrapper2 = new ObjectWrapper(ByteBufferUtils.toByteBuffer(inputImage));
                zzuVar = detector.detect(objectWrapper2, zzan);
            } else if (i == 35) {
                Image.Plane[] planes = inputImage.planes();
                PlaneHelper.checkNotNull(planes);
                zzan.a = planes[0].getRowStride();
                ByteBuffer buffer = planes[0].getBuffer();
                ObjectWrapper objectWrapper3 = new ObjectWrapper(buffer);
                zzuVar = detector.detect(objectWrapper3, zzan);
            } else {
                // Any format other than -1, 17, 35 or this one is rejected with code 3 before
                // anything is sent.
                if (i != 842094169) {
                    throw new ApiException("Unsupported image format: " + inputImage.format, 3);
                }
                ByteBuffer buffer2 = ByteBufferUtils.toByteBuffer(inputImage);
                ObjectWrapper objectWrapper4 = new ObjectWrapper(buffer2);
                zzuVar = detector.detect(objectWrapper4, zzan);
            }
            ArrayList arrayList = new ArrayList();
            // Each raw result is wrapped in a SessionHolder; an empty result array gives an empty
            // list.
            for (zzu zzuVar2 : zzuVar) {
                arrayList.add(new SessionHolder(new ServiceAdapter(14, zzuVar2)));
            }
            return arrayList;
        } catch (RemoteException e) {
            throw new ApiException("Failed to detect with legacy barcode detector", e);
        }
    }

    /**
     * Returns false on every path that does not throw; failures reach the caller as exceptions
     * instead.
     */
    @Override
    public boolean loadDetector() {
        try {
            Context context2 = (Context) this.config;
            // A detector that is already loaded is kept, and nothing is reported.
            if (this.detector != null) {
                return false;
            }
            BarcodeDetector barcodeDetector;
            try {
                IBinder binderB = ResourceLoader.load(context2, ResourceLoader.DEFAULT_STRATEGY, "com.google.android.gms.vision.dynamite").instantiate("com.google.android.gms.vision.barcode.ChimeraNativeBarcodeDetectorCreator");
                int i2 = DetectorConstants.DEFAULT_CODE;
                BarcodeDetectorCreator barcodeDetectorCreator;
                if (binderB == null) {
                    barcodeDetectorCreator = null;
                } else {
                    IInterface localInterface = binderB.queryLocalInterface("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetectorCreator");
                    barcodeDetectorCreator = localInterface instanceof BarcodeDetectorCreator ? (BarcodeDetectorCreator) localInterface
                            : new BarcodeDetectorCreatorProxy(binderB, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetectorCreator", 6);
                }
                ObjectWrapper objectWrapper = new ObjectWrapper(context2);
                // source is expected to hold the detector options here, and listener a
                // StatusCallback.
                zzah zzahVar = (zzah) this.source;
                this.detector = ((BarcodeDetectorCreatorProxy) barcodeDetectorCreator).newBarcodeDetector(objectWrapper, zzahVar);
                barcodeDetector = (BarcodeDetector) this.detector;
            } catch (RemoteException e) {
                throw new ApiException("Failed to create legacy barcode detector.", e);
            } catch (LoadException e2) {
                throw new ApiException("Failed to load deprecated vision dynamite module.", e2);
            }
            StatusCallback statusCallback = (StatusCallback) this.listener;
            // Only the first failed load asks for the module to be installed. Trace: the first
            // call with no detector requests the install, sets started, reports the module as
            // unavailable and throws code 14. A later call that still has no detector skips this
            // block, reports NO_ERROR and returns, and detect then throws code 14 itself.
            if (barcodeDetector == null && !this.started) {
                Log.d("LegacyBarcodeScanner", "Request optional module download.");
                Feature[] features = ModuleInstaller.features;
                ModuleLevel moduleLevel = ModuleRegistry.DEFAULT;
                Object[] objects = {"barcode"};
                Preconditions.checkArgs(1, objects);
                ModuleInstaller.install(context2, new FilterState(1, objects));
                this.started = true;
                StatusReporter.report(statusCallback, DetectionStatus.OPTIONAL_MODULE_NOT_AVAILABLE);
                throw new ApiException("Waiting for the barcode module to be downloaded. Please wait.", 14);
            }
            StatusReporter.report(statusCallback, DetectionStatus.NO_ERROR);
            return false;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void close() {
        // detector serves as the lock and started as the closed flag, so only the first caller
        // goes on to close the resources. Later calls return at once.
        synchronized ((SyncLock) this.detector) {
            if (started) {
                return;
            }
            started = true;
        }
        // The source is closed quietly and an IOException from the holder is ignored, so close
        // never throws one.
        Closeables.closeQuietly((RequestHandler) source);
        try {
            ((PresenterHolder) config).close();
        } catch (IOException e) {
            // ignored while closing
        }
    }

    /**
     * May be called only once, and only after the pager has an adapter. Either check failing
     * throws IllegalStateException before any listener is registered.
     */
    public void attach() {
        if (started) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        ViewPager2 viewPager = (ViewPager2) this.source;
        if ((detector = viewPager.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        started = true;
        TabLayout tabLayout = (TabLayout) config;
        // Listeners are wired in both directions: page changes move the tab indicator, and tab
        // selection moves the pager.
        PageChangeListener pageChangeListener = new PageChangeListener(tabLayout);
        viewPager.registerOnPageChangeCallback(pageChangeListener);
        tabLayout.addOnTabSelectedListener(new MultiActionListener(5, viewPager));
        DataObserver dataObserver = new DataObserver(0, this);
        ((RecyclerView.Adapter) detector).registerAdapterDataObserver(dataObserver);
        // Builds the tabs first so that setScrollPosition finds the current item's tab.
        populateTabs();
        tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0.0F, true, true);
    }

    /**
     * Chain callback: stores the result, records this outcome as false and releases the latch that
     * runTasks waits on. h below does the same but records true.
     */
    @Override
    public void f(com.huawei.location.lite.common.chain.a_2 result) {
        listener = result;
        started = false;
        ((CountDownLatch) detector).countDown();
    }

    /**
     * Records the failure first so that the connection's state is updated before the call is told
     * that this exchange's message is done. The call's returned exception is passed back.
     */
    public IOException bodyComplete(boolean responseDone, boolean requestDone, IOException e) {
        if (e != null) {
            trackFailure(e);
        }
        RealCall call = (RealCall) config;
        return call.messageDone(this, requestDone, responseDone, e);
    }

    @Override
    public void h(com.huawei.location.lite.common.chain.a_2 result) {
        listener = result;
        started = true;
        ((CountDownLatch) detector).countDown();
    }

    public void logState() {
        Logger.log(new Object[0]);
    }

    /**
     * Converts dp to pixels with the stored display metrics and sets all four corners to that
     * value. For example, 8 dp at density 2.0 gives 16 px.
     */
    public void setCornerRadius(float radiusDp) {
        float applyDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusDp, (DisplayMetrics) config);
        float[] radii = (float[]) this.source;
        radii[0] = applyDimension;
        radii[1] = applyDimension;
        radii[2] = applyDimension;
        radii[3] = applyDimension;
    }

    /**
     * Starts the tasks with the runner's index at -1 before the first proceed. It then blocks for
     * up to chain.a milliseconds on the latch that f or h releases.
     */
    public void runTasks() throws com.huawei.location.lite.common.chain.f_2 {
        com.huawei.location.lite.common.chain.e_2 chain = (com.huawei.location.lite.common.chain.e_2) this.source;
        try {
            LogUtil.info("TaskChain", "tasks is start,tid:" + chain.f);
            List tasks = (List) config;
            TaskRunner taskRunner = new TaskRunner(9);
            taskRunner.index = -1;
            taskRunner.tasks = tasks;
            taskRunner.chain = chain;
            taskRunner.proceed(false);
            // On timeout, chain.b is set before the exception is thrown, so the chain can tell the
            // run was abandoned.
            if (!((CountDownLatch) this.detector).await(chain.a, TimeUnit.MILLISECONDS)) {
                LogUtil.warn("TaskChain", "tasks is timeOut,tid:" + chain.f);
                chain.b = true;
                throw new com.huawei.location.lite.common.chain.f_2("task timeout");
            }
            LogUtil.info("TaskChain", "tasks is success,tid:" + chain.f);
        } catch (InterruptedException e) {
            throw new com.huawei.location.lite.common.chain.f_2("task interrupted");
        }
    }

    /**
     * The content type may be null when the header is missing. The codec supplies the length and
     * the raw source, which is wrapped with this exchange and buffered.
     */
    public ResponseBody openResponseBody(Response response) throws IOException {
        ExchangeCodec codec = (ExchangeCodec) listener;
        try {
            String header = response.headers.get("Content-Type");
            String contentType = header == null ? null : header;
            long contentLength = codec.reportedContentLength(response);
            Source rawSource = codec.openResponseBodySource(response);
            ResponseBodySource bodySource = new ResponseBodySource(this, rawSource, contentLength);
            return new ResponseBody(contentType, contentLength, BufferUtils.buffer(bodySource), 1);
        } catch (IOException e) {
            trackFailure(e);
            throw e;
        }
    }

    /**
     * Once started is set, the event goes to the client's adapter right away, and the client is
     * flushed if asked to. A null client or adapter drops it silently. Before that, events are
     * queued in the listener list.
     */
    public void addEvent(JSONObject event, boolean flush) {
        if (started) {
            MixpanelClient client = (MixpanelClient) this.detector;
            if (client != null) {
                ServiceAdapter adapter = client.adapter;
                if (adapter != null) {
                    adapter.process(event);
                }
            }
            if (flush) {
                MixpanelClient flushClient = (MixpanelClient) this.detector;
                if (flushClient != null) {
                    flushClient.flush();
                }
            }
        } else {
            ((ArrayList) listener).add(event);
        }
    }

    /**
     * Rebuilds every tab from scratch, one per adapter item. Each tab is named by the
     * configuration strategy and added unselected. A null adapter or an empty one leaves no tabs.
     */
    public void populateTabs() {
        TabLayout tabLayout = (TabLayout) config;
        tabLayout.removeAllTabs();
        RecyclerView.Adapter adapter = (RecyclerView.Adapter) this.detector;
        if (adapter != null) {
            int itemCount = adapter.getItemCount();
            for (int i = 0; i < itemCount; i++) {
                Tab tab = tabLayout.newTab();
                ((com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy) listener).onConfigureTab(tab, i);
                tabLayout.addTab(tab, false);
            }
            if (itemCount > 0) {
                int lastItem = tabLayout.getTabCount() - 1;
                // Clamps the pager's page to the last tab. For example, page 5 with 3 tabs selects
                // tab 2. The tab is reselected only when it differs from the current selection.
                int currentItem = Math.min(((ViewPager2) source).getCurrentItem(), lastItem);
                if (currentItem != tabLayout.getSelectedTabPosition()) {
                    tabLayout.selectTab(tabLayout.getTabAt(currentItem), true);
                }
            }
        }
    }

    /**
     * The codec may return no builder, and that null is passed back unchanged. Otherwise the
     * builder is linked back to this exchange.
     */
    public ResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException {
        try {
            ResponseBuilder builder = ((ExchangeCodec) listener).readResponseHeaders(expectContinue);
            if (builder != null) {
                builder.exchange = this;
            }
            return builder;
        } catch (IOException e) {
            trackFailure(e);
            throw e;
        }
    }

    /**
     * Replays buffered name and properties pairs to the client, checking the opt-out state before
     * each event. With a null client, nothing is sent. The buffer is cleared in every case, so
     * skipped events are lost.
     */
    public void flushEvents(MixpanelClient client) {
        ArrayList events = (ArrayList) config;
        events.size();
        Logger.record(new Object[0]);
        for (Pair pair : (ArrayList<Pair>) events) {
            if (client != null) {
                String eventName = (String) pair.first;
                JSONObject properties = (JSONObject) pair.second;
                if (client.hasOptedOut()) {
                    continue;
                }
                client.track(eventName, properties, false);
            }
        }
        events.clear();
    }

    /**
     * A pair whose second value is true registers the map, and false updates it. With a null
     * client the updates are dropped, and the list is cleared either way.
     */
    public void flushProperties(MixpanelClient client) {
        ArrayList updates = (ArrayList) this.source;
        updates.size();
        Logger.record(new Object[0]);
        for (Pair pair : (ArrayList<Pair>) updates) {
            boolean booleanValue = (Boolean) pair.second;
            Object properties = pair.first;
            if (booleanValue) {
                if (client != null) {
                    client.registerProperties((Map) properties);
                }
                continue;
            }
            if (client != null) {
                client.updateProperties((Map) properties);
            }
        }
        updates.clear();
    }

    /**
     * Marks the exchange as failed and tells the finder before touching the connection. The
     * connection's counters are changed only while holding its lock.
     */
    public void trackFailure(IOException e) {
        started = true;
        ((ExchangeFinder) source).trackFailure(e);
        RealConnection connection = ((ExchangeCodec) listener).getConnection();
        RealCall call = (RealCall) config;
        synchronized (connection) {
            if (e instanceof StreamResetException) {
                // One refused stream is tolerated. Trace: the first refusal raises the count to 1
                // and does nothing more; the second raises it to 2, stops new exchanges and counts
                // a route failure.
                if (((StreamResetException) e).errorCode == ErrorCode.REFUSED_STREAM) {
                    if (++connection.refusedStreamCount > 1) {
                        connection.noNewExchanges = true;
                        connection.routeFailureCount++;
                    }
                } else if (((StreamResetException) e).errorCode != ErrorCode.CANCEL || !call.canceled) {
                    connection.noNewExchanges = true;
                    connection.routeFailureCount++;
                }
            } else if (connection.http2Connection == null || e instanceof ConnectionShutdownException) {
                connection.noNewExchanges = true;
                if (connection.successCount == 0) {
                    RealConnection.connectFailed(call.client, connection.route, e);
                    connection.routeFailureCount++;
                }
            }
        }
    }

    public void startScan(ScanCallback callback) {
        Context context = (Context) this.source;
        // Both Wi-Fi permissions are required. Without them, or when the manager is missing or
        // startScan throws, error code 10000 is set and onScanFailed is called.
        if (Permissions.isGranted(context, "android.permission.ACCESS_WIFI_STATE") && Permissions.isGranted(context, "android.permission.CHANGE_WIFI_STATE")) {
            listener = callback;
            // The results receiver is created and registered only once, then kept across scans.
            // Each call only replaces the callback.
            if ((ScanResultReceiver) this.detector == null) {
                LogUtil.info("WifiScanManager", "registeredWifiBroadcast");
                this.detector = new ScanResultReceiver(11, this);
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.wifi.SCAN_RESULTS");
                context.registerReceiver((ScanResultReceiver) this.detector, filter);
            }
            WifiManager wifiManager = (WifiManager) config;
            if (wifiManager == null) {
                LogUtil.error("WifiScanManager", "WifiScanManager is null");
                ErrorCodes.set(10000);
                callback.onScanFailed();
                return;
            }
            try {
                wifiManager.startScan();
            } catch (Exception e) {
                LogUtil.error("WifiScanManager", "WifiScanManager throw Exception");
                ErrorCodes.set(10000);
                callback.onScanFailed();
                return;
            }
            // started is cleared only after a scan has been requested without an exception.
            started = false;
            return;
        }
        ErrorCodes.set(10000);
        callback.onScanFailed();
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the throwable leaves unchanged. The return type lets callers
        // write throw sneakyThrow(x) so the compiler sees the method end.
        throw (T) thrown;
    }
}
