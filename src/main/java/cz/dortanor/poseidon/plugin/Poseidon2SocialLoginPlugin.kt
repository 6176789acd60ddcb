/*
 * Runs Google sign-in for web code: google builds a sign-in intent that also requests the email
 * and launches it tied to the pending call, and the result comes back to googleResult, which
 * resolves with the account's ID token or rejects with the API status code.
 */
package cz.dortanor.poseidon.plugin

import android.util.Log

import androidx.activity.result.ActivityResult

import com.getcapacitor.JSObject
import com.getcapacitor.Plugin
import com.getcapacitor.PluginCall
import com.getcapacitor.PluginMethod
import com.getcapacitor.annotation.ActivityCallback
import com.getcapacitor.annotation.CapacitorPlugin
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException

@CapacitorPlugin(name="poseidon2-social-login")
class Poseidon2SocialLoginPlugin : Plugin() {

    @PluginMethod
    fun google(call: PluginCall) {
        Log.e(javaClass.simpleName, "hello world")
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()

        val googleSignInClient = GoogleSignIn.getClient(activity, gso)
        val signInIntent = googleSignInClient.signInIntent
        // This name must match the @ActivityCallback method; Capacitor saves the call and hands it
        // to that method.
        startActivityForResult(call, signInIntent, "googleResult")
    }

    @ActivityCallback
    fun googleResult(call: PluginCall?, result: ActivityResult) {
        Log.e(javaClass.simpleName, "return")

        // With no saved call there is nothing to answer, so the result is dropped.
        if (call == null) {
            return
        }

        val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
        try {
            val account = task.getResult(ApiException::class.java)

            val ret = JSObject()
            ret.put("idToken", account.idToken)
            call.resolve(ret)
        } catch (ex: ApiException) {
            Log.e(javaClass.simpleName, "Google Signin Error", ex)
            call.reject(ex.statusCode.toString())
        }
    }
}
