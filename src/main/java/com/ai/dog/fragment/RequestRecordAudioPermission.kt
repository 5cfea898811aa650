/*
 * Asks for the record-audio permission from the activity hosting the permission dialog, with
 * request code 1; that activity's permission-result callback receives the answer.
 */
package com.ai.dog.fragment

import android.Manifest
import androidx.core.app.ActivityCompat

import com.ai.dog.dialog.AiPermissionDialog

internal class RequestRecordAudioPermission(
    private val dialog: AiPermissionDialog
) : Function0<Unit> {
    override fun invoke() {
        ActivityCompat.requestPermissions(
            /* activity = */ dialog.requireActivity(),
            /* permissions = */ arrayOf(Manifest.permission.RECORD_AUDIO),
            /* requestCode = */ 1
        )
    }


}
