/*
 * Starts the Capacitor bridge activity with both app plugins registered, so web code can call
 * them.
 */
package cz.dortanor.poseidon

import android.os.Bundle

import com.getcapacitor.BridgeActivity

import cz.dortanor.poseidon.plugin.Poseidon2IntentPlugin
import cz.dortanor.poseidon.plugin.Poseidon2SocialLoginPlugin

class MainActivity : BridgeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        registerPlugin(Poseidon2IntentPlugin::class.java)
        registerPlugin(Poseidon2SocialLoginPlugin::class.java)

        // Registration must precede super.onCreate, which builds the bridge.
        super.onCreate(savedInstanceState)
    }
}
