/*
 * Gives CameraX a working back camera made entirely of proxies. install shuts down any earlier
 * provider and configures a new one whose camera factory, surface manager and use-case config
 * factory are built by fake from maps of method name to answer. When an ImageCapture is
 * configured, useCaseDefaults gives it a Film reader and keeps that reader in the shared film
 * field. Each still-capture request on the camera control calls film.expose, which paints scene
 * into a JPEG, queues it as a Still and notifies the listener CameraX registered. Methods not in a
 * map fall back to their default body or to an empty value from empty.
 */
package com.syvoria.upcl.smartbilling.testing

import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.media.Image
import android.util.Size
import android.view.Surface
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraXConfig
import androidx.camera.core.DynamicRange
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.UseCase
import androidx.camera.core.concurrent.CameraCoordinator
import androidx.camera.core.impl.CameraControlInternal
import androidx.camera.core.impl.CameraDeviceSurfaceManager
import androidx.camera.core.impl.CameraFactory
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.ConstantObservable
import androidx.camera.core.impl.EncoderProfilesProvider
import androidx.camera.core.impl.ImageCaptureConfig
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.Quirks
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.StreamSpec
import androidx.camera.core.impl.SurfaceConfig
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.Timebase
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.UseCaseConfigFactory
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.common.util.concurrent.ListenableFuture
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import javax.imageio.ImageIO

/**
 * The phone's back camera, a device these machines lack (no registry serves CameraX's own test camera). Tests set it
 * up with [install]; the app's CameraX code then finds one back camera through ProcessCameraProvider, binds its
 * preview and ImageCapture to it, and each ImageCapture.takePicture gets a JPEG of [scene] (a flat colour) at the
 * size the capture asked for, saved by CameraX's own pipeline. [taken] counts the pictures. Nothing in src/main
 * changes for it.
 */
object Camera {
    /**
     * Read at each exposure, so a change affects only later pictures.
     */
    var scene: Color = Color.GRAY
    /**
     * Reset by install and raised once per exposure.
     */
    @Volatile var taken = 0
    /**
     * The only camera id, shared by the camera info and the factory.
     */
    private const val ID = "0"
    /**
     * The only supported resolution, and the fallback size for stream specs.
     */
    private val size = Size(640, 480)
    /**
     * Replaced each time an ImageCapture creates a reader, so only the newest one is exposed;
     * while it is null, capture requests produce no image.
     */
    @Volatile private var film: Film? = null

    /** Gives CameraX this camera from now on (a camera set up by an earlier test is shut down first). */
    fun install() {
        taken = 0
        // Blocks until the old provider has shut down, so the configuration below applies to a new
        // instance.
        ProcessCameraProvider.shutdown().get()
        ProcessCameraProvider.configureInstance(CameraXConfig.Builder()
            .setCameraFactoryProvider { _, _, _, _, _, _ -> factory() }
            .setDeviceSurfaceManagerProvider { _, _, _ -> surfaceManager() }
            .setUseCaseConfigFactoryProvider { useCaseDefaults() }
            .build())
    }

    private fun factory(): CameraFactory {
        // Getters not listed return empty values through fake.
        val info = fake(CameraInfoInternal::class.java, mapOf(
            "getCameraId" to { _ -> ID },
            "getLensFacing" to { _ -> CameraSelector.LENS_FACING_BACK },
            "getSupportedResolutions" to { _ -> listOf(size) },
            "getSupportedOutputFormats" to { _ -> setOf(ImageFormat.JPEG, ImageFormat.YUV_420_888, ImageFormat.PRIVATE) },
            "getSupportedDynamicRanges" to { _ -> setOf(DynamicRange.SDR) },
            "getCameraQuirks" to { _ -> Quirks(emptyList()) },
            "getEncoderProfilesProvider" to { _ -> EncoderProfilesProvider.EMPTY },
            "getTimebase" to { _ -> Timebase.UPTIME },
            "getSensorRect" to { _ -> Rect(0, 0, size.width, size.height) },
            "getImplementationType" to { _ -> "test device" }))
        val control = fake(CameraControlInternal::class.java, mapOf(
            "submitStillCaptureRequests" to { a -> (a[0] as List<*>).forEach { _ -> film?.expose() }; Futures.immediateFuture(listOf<Void?>(null)) },
            "getSessionConfig" to { _ -> SessionConfig.defaultEmptySessionConfig() },
            "getInteropConfig" to { _ -> OptionsBundle.emptyBundle() },
            "getFlashMode" to { _ -> 2 }))
        val camera = fake(CameraInternal::class.java, mapOf(
            "getCameraInfoInternal" to { _ -> info },
            "getCameraControlInternal" to { _ -> control },
            "attachUseCases" to { a -> (a[0] as Collection<*>).forEach { (it as UseCase).apply { onCameraControlReady(); onSessionStart() } } },
            "detachUseCases" to { a -> (a[0] as Collection<*>).forEach { (it as UseCase).onSessionStop() } },
            "getCameraState" to { _ -> LiveDataObservable<CameraInternal.State>().apply { postValue(CameraInternal.State.OPEN) } }))
        val coordinator = fake(CameraCoordinator::class.java, emptyMap())
        return fake(CameraFactory::class.java, mapOf(
            "getCamera" to { _ -> camera },
            "getAvailableCameraIds" to { _ -> setOf(ID) },
            "getCameraCoordinator" to { _ -> coordinator },
            "getCameraPresenceSource" to { _ -> ConstantObservable.withValue(listOf(camera.cameraInfoInternal.cameraIdentifier)) }))
    }

    private fun surfaceManager() = fake(CameraDeviceSurfaceManager::class.java, mapOf(
        "transformSurfaceConfig" to { _ -> SurfaceConfig.create(SurfaceConfig.ConfigType.JPEG, SurfaceConfig.ConfigSize.PREVIEW) },
        "getSuggestedStreamSpecs" to { a ->
            @Suppress("UNCHECKED_CAST")
            val asked = a[3] as Map<UseCaseConfig<*>, List<Size>>
            // Argument 3 maps each use case config to its requested sizes; each one gets its first
            // size, or 640x480 when the list is empty.
            SurfaceStreamSpecQueryResult(asked.mapValues { StreamSpec.builder(it.value.firstOrNull() ?: size).build() }, emptyMap(), 30)
        }))

    /** What CameraX's own camera module would add to each use case: option unpackers, and for stills the film. */
    private fun useCaseDefaults() = fake(UseCaseConfigFactory::class.java, mapOf("getConfig" to { a ->
        MutableOptionsBundle.create().apply {
            insertOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, SessionConfig.defaultEmptySessionConfig())
            insertOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, CaptureConfig.defaultEmptyCaptureConfig())
            insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, SessionConfig.OptionUnpacker { _, _, _ -> })
            insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, CaptureConfig.OptionUnpacker { _, _ -> })
            // Only ImageCapture gets a Film reader, so previews never touch film.
            if (a[0] == UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE) {
                insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER,
                    androidx.camera.core.ImageReaderProxyProvider { w, h, _, _, _ -> Film(w, h).also { film = it } })
            }
        }
    }))

    /** The image sensor's output for stills: each exposure is one JPEG the capture pipeline reads. */
    private class Film(private val width: Int, private val height: Int) : ImageReaderProxy {
        // The surface is handed to CameraX by getSurface and released on close.
        private val surface = Surface(SurfaceTexture(0))
        // Guarded by synchronized, because exposures and acquisitions may run on different
        // threads.
        private val exposed = ArrayDeque<ImageProxy>()
        private var listener: ImageReaderProxy.OnImageAvailableListener? = null
        private var executor: Executor? = null

        // With 640x480 this encodes a 640x480 JPEG of a single colour.
        fun expose() {
            val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
            image.createGraphics().apply { color = scene; fillRect(0, 0, width, height) }
            val jpeg = ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
            synchronized(exposed) { exposed.addLast(Still(jpeg, width, height)) }
            taken++
            executor?.execute { listener?.onImageAvailable(this) }
        }

        // Returns the newest image and drops all older ones; an empty queue gives null.
        override fun acquireLatestImage(): ImageProxy? = synchronized(exposed) { exposed.lastOrNull().also { exposed.clear() } }
        // Returns images in the order they were exposed.
        override fun acquireNextImage(): ImageProxy? = synchronized(exposed) { exposed.removeFirstOrNull() }
        override fun close() = surface.release()
        override fun getHeight() = height
        override fun getWidth() = width
        override fun getImageFormat() = ImageFormat.JPEG
        override fun getMaxImages() = 4
        override fun getSurface() = surface
        override fun setOnImageAvailableListener(listener: ImageReaderProxy.OnImageAvailableListener, executor: Executor) {
            this.listener = listener
            this.executor = executor
        }
        // The executor stays set, but with the listener null, expose's callback does nothing.
        override fun clearOnImageAvailableListener() {
            listener = null
        }
    }

    private class Still(private val jpeg: ByteArray, private val width: Int, private val height: Int) : ImageProxy {
        /**
         * Starts as the full frame, and setting null restores the full frame.
         */
        private var crop = Rect(0, 0, width, height)
        /**
         * The timestamp is taken when the Still is created, with rotation 0 and an identity
         * matrix.
         */
        private val info = ImmutableImageInfo.create(TagBundle.emptyBundle(), System.nanoTime(), 0, Matrix(), 0)
        override fun close() {}
        override fun getCropRect() = crop
        override fun setCropRect(rect: Rect?) {
            crop = rect ?: Rect(0, 0, width, height)
        }
        override fun getFormat() = ImageFormat.JPEG
        override fun getHeight() = height
        override fun getWidth() = width
        /**
         * One plane wraps the whole JPEG with zero strides; each call wraps the array anew.
         */
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(object : ImageProxy.PlaneProxy {
            override fun getRowStride() = 0
            override fun getPixelStride() = 0
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(jpeg)
        })
        override fun getImageInfo(): ImageInfo = info
        override fun getImage(): Image? = null
    }

    /** An interface answered by [answers] by method name, by its own default methods, else by an empty value. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>, answers: Map<String, (Array<Any?>) -> Any?>): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            val a = args ?: emptyArray()
            // Lookup is by name only, so overloads of one name share one answer.
            val answer = answers[method.name]
            when {
                answer != null -> answer(a)
                // Default interface methods run their own body on the proxy.
                method.isDefault -> InvocationHandler.invokeDefault(proxy, method, *a)
                // equals compares identity, and hashCode matches it.
                method.name == "equals" -> proxy === a[0]
                method.name == "hashCode" -> System.identityHashCode(proxy)
                method.name == "toString" -> "test camera ${type.simpleName}"
                else -> empty(method.returnType)
            }
        } as T

    /**
     * Primitive return types need a non-null value, because a proxy returning null for a primitive
     * throws NullPointerException.
     */
    private fun empty(type: Class<*>): Any? = when {
        type == java.lang.Boolean.TYPE -> false
        type == Integer.TYPE -> 0
        type == java.lang.Long.TYPE -> 0L
        type == java.lang.Float.TYPE -> 0f
        type == java.lang.Double.TYPE -> 0.0
        // Other reference types, such as arrays or unlisted interfaces, fall through to null.
        type == List::class.java || type == Collection::class.java -> emptyList<Any>()
        type == Set::class.java -> emptySet<Any>()
        type == Map::class.java -> emptyMap<Any, Any>()
        // A future completes at once with null, and LiveData starts with no value.
        type == ListenableFuture::class.java -> Futures.immediateFuture(null)
        type == LiveData::class.java -> MutableLiveData<Any>()
        else -> null
    }
}
