/*
 * Tests the helpers of the class named in the with block inside a Robolectric sandbox, using a
 * runner that also loads the kotlin package there.
 */
package kotlin.io.path

import android.app.NotificationManager.IMPORTANCE_HIGH

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

// Robolectric leaves kotlin.* outside its sandbox, on the raw android-all jar: this runner takes it in.
class KotlinInSandboxRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    /**
     * Starts from the default configuration for each test method and changes only this one package
     * exclusion.
     */
    override fun createClassLoaderConfig(method: FrameworkMethod) = InstrumentationConfiguration
        .Builder(super.createClassLoaderConfig(method)).apply { packagesToNotAcquire.remove("kotlin.") }.build()
}

@RunWith(KotlinInSandboxRunner::class)
class LinkFollowingTest {

    @Test
    fun eachCallBuildsANewObjectFromItsArguments() = with(`LinkFollowing$$ExternalSyntheticApiModelOutline0`) {
        val channel = m("news", "News", IMPORTANCE_HIGH)
        assertEquals(listOf("news", "News", IMPORTANCE_HIGH), listOf(channel.id, channel.name, channel.importance))
        // Two calls must give distinct objects, not a cached one.
        assertNotSame(m(), m())
        assertSame(javaClass.classLoader, m("/a.dex", javaClass.classLoader).parent)
        assertEquals("/x", m("/x").file)
        assertFalse(m_2().isDone)
        // These calls have no assertions, so the test only requires that they return without
        // throwing.
        m_3()
        `m$1`()
        `m$2`()
    }
}
