/*
 * Runs MainActivity under Robolectric and exercises its Capacitor plugins through the bridge as
 * the page would: post sends a JSON call into the WebView's androidBridge interface, and answer
 * drains the loopers and reads back the bridge's last JavaScript reply. The sign-in tests also
 * feed back the result of the activity the plugin starts, so the call must be posted and answered
 * before that result is delivered.
 */
package cz.dortanor.poseidon

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageInfo

import com.getcapacitor.MessageHandler
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    // JUnit builds a new instance for each test, so every test gets a freshly launched activity.
    private val activity = run {
        // The system WebView, without which Capacitor builds no bridge.
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "webview"; versionName = "120" })
        // The launcher intent comes from the manifest, and the !! fails the test at once if none
        // is declared.
        val launch = RuntimeEnvironment.getApplication().run { packageManager.getLaunchIntentForPackage(packageName)!! }
        Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
    }

    // The callbackId is fixed and options is spliced in raw, so it must be valid JSON.
    private fun post(plugin: String, method: String, options: String = "{}") =
        (shadowOf(activity.bridge.webView).getJavascriptInterface("androidBridge") as MessageHandler)
            .postMessage("""{"callbackId":"1","pluginId":"$plugin","methodName":"$method","options":$options}""")

    // Runs all loopers; returns the last JS the bridge sent to the page.
    private fun answer(): String {
        // A second pass catches work that one looper posts to another looper already idled in the
        // first pass.
        repeat(2) { ShadowLooper.getAllLoopers().forEach { shadowOf(it).idle() } }
        // Concatenation turns a null into the text null, so the containment checks fail rather
        // than throw.
        return "" + shadowOf(activity.bridge.webView).lastEvaluatedJavascript
    }

    @Test
    fun bridgeHasBothPlugins() {
        assertNotNull(activity.bridge.getPlugin("poseidon2-intent"))
        assertNotNull(activity.bridge.getPlugin("poseidon2-social-login"))
    }

    @Test
    fun startActivityStartsTheIntentAndAnswers() {
        post("poseidon2-intent", "startActivity", """{"uri":"tel:1","action":"${Intent.ACTION_DIAL}"}""")
        assertTrue("\"success\":true" in answer())
        assertEquals("tel:1#Intent;action=${Intent.ACTION_DIAL};end", shadowOf(activity).nextStartedActivity.toUri(0))
        // Without options there is no uri, and the call reports failure.
        post("poseidon2-intent", "startActivity")
        assertTrue("\"success\":false" in answer())
    }

    // Plays Google's sign-in service: answers its intent with the result.
    private fun signIn(result: Intent): String {
        post("poseidon2-social-login", "google")
        answer()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, RESULT_OK, result)
        return answer()
    }

    @Test
    fun googleResolvesTheIdToken() {
        val account = GoogleSignInAccount.zab("""{"tokenId":"t42","expirationTime":"0","obfuscatedIdentifier":"x","grantedScopes":[]}""")
        assertTrue("\"idToken\":\"t42\"" in signIn(Intent().putExtra("googleSignInAccount", account)))
    }

    @Test
    fun googleRejectsWithTheStatusCode() {
        // No account: status 8, INTERNAL_ERROR.
        assertTrue("\"message\":\"8\"" in signIn(Intent()))
    }
}
