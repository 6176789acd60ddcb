/*
 * Static functions that each pass their arguments to one Android or JDK constructor and return the
 * new object; they share no state, so any call order works.
 */
package kotlin.io.path

import android.app.NotificationChannel
import android.webkit.TracingConfig
import dalvik.system.DelegateLastClassLoader
import java.nio.file.FileSystemException
import java.util.concurrent.CompletableFuture

public object `LinkFollowing$$ExternalSyntheticApiModelOutline0` {
    @JvmStatic
    public fun m(id: String, name: CharSequence, importance: Int): NotificationChannel {
        return NotificationChannel(id, name, importance)
    }

    @JvmStatic
    public fun m(): TracingConfig.Builder {
        return TracingConfig.Builder()
    }

    /**
     * The returned loader searches its own dex path before asking the parent.
     */
    @JvmStatic
    public fun m(dexPath: String, parent: ClassLoader): DelegateLastClassLoader {
        return DelegateLastClassLoader(dexPath, parent)
    }

    @JvmStatic
    public fun m(file: String): FileSystemException {
        return FileSystemException(file)
    }

    /**
     * The future starts incomplete, so anything waiting on it blocks until it is completed.
     */
    @JvmStatic
    public fun m_2(): CompletableFuture<Any?> {
        return CompletableFuture<Any?>()
    }

    /**
     * This and the next two functions do nothing.
     */
    @JvmStatic
    public fun m_3() {}

    @JvmStatic
    public fun `m$1`() {}

    @JvmStatic
    public fun `m$2`() {}
}
