/*
 * Fetches a JSON list of phone numbers and, with the user's consent, saves them in the device
 * contacts under CONTACT_NAME. The "chugefang" preference steers each start: "0" stops before the
 * fetch, "1" requests the contacts permissions at once, and any other value, unset included, shows
 * a consent dialog first. Granting the write permission from the dialog stores "1" and calls
 * ensureContactsPermission, which deletes any contact with that name and inserts a new one holding
 * every fetched number in a single batch.
 */
package com.bradevik.landlord.main.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import androidx.fragment.app.Fragment
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.permissions.ApplyPermissionManager
import com.tbruyelle.rxpermissions2.RxPermissions
import com.bradevik.basic.net.BltHttpObserver
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.utils.AppPreferences
import com.yl.lib.privacy_proxy.PrivacyProxyResolver

/**
 * 拉取联系人名单并申请通讯录权限
 */

class WriteChugefangContractsFragment : Fragment() {

    /**
     * Set by the fetch and read later by ensureContactsPermission. It stays null if the fetch
     * fails, so nothing is written then.
     */
    private var contacts: List<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Devices with this model skip the whole flow.
        if ("OPPO A57" == android.os.Build.MODEL) {
            return
        }
        loadData()
    }

    private fun loadData() {
        val chugefangStatus = AppPreferences.getString("chugefang")
        if (chugefangStatus == "0") {
            return
        }
        BltRequest.RequestStarter(this)
            .get("https://cdn.landlord.example/Uploads/chugefang_contacts.json")
            .setJson(true)
            .build()
            .execute(object : BltHttpObserver<List<String>> {
                override fun onSuccess(list: List<String>?) {
                    contacts = list
                    // The request is skipped only when the stored status is exactly "1".
                    if (chugefangStatus != "1") {
                        showPermissionDialog(list)
                    } else {
                        ApplyPermissionManager.requestPermissions(this@WriteChugefangContractsFragment, arrayOf(Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS))
                    }
                }

                override fun onComplete() {

                }

                // A failed fetch is dropped without a retry until the fragment is created again.
                override fun onError(e: Throwable?) {

                }

                override fun onStart() {

                }
            })
    }

    private fun showPermissionDialog(list: List<String>?) {
        val activity = activity
        // An empty list or a detached fragment shows no dialog.
        if (list.isNullOrEmpty() || activity == null) return
        val dialog = BltMessageDialog()
        dialog.run {
            setTitle("允许访问通讯录")
            setMessage("为了保障服务体验，示例租房将在您的通讯录写入示例租房官方移动号码。")
            setConfirmText("允许访问")
            setCancelText("拒绝")
            setButtonCount(2)
            // Back and outside taps cannot close the dialog, so the user has to press a button.
            isCancelable = false
            setOnButtonClickListener { dialog, which ->
                if (which == 1) {
                // Storing "0" makes loadData return early on every later start.
                AppPreferences.putString("chugefang", "0")
                } else if (which == 0) {
                    RxPermissions(activity).p(Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS)
                            .filter {
                                // Only the write permission's result decides whether the contact
                                // is saved.
                                it.name == Manifest.permission.WRITE_CONTACTS
                            }
                            .subscribe {
                                // Allowed once: later starts request the permissions directly.
                                if (it.granted) {
                                    AppPreferences.putString("chugefang", "1")
                                    ensureContactsPermission()
                                }
                            }
                }
                // Runs for every button, after the chosen branch has begun.
                dismissSafely()
            }
            showInManager(activity.supportFragmentManager)
        }
    }

    private fun deleteContactByName(name: String) {
        // Returns when the fragment has no activity.
        val fragmentActivity = activity ?: return
        val uri = ContactsContract.RawContacts.CONTENT_URI
        val resolver: ContentResolver = fragmentActivity.getContentResolver()
        val cursor = PrivacyProxyResolver.Proxy.query(resolver, uri, arrayOf("_id"),
                "display_name=?", arrayOf(name), null)
        if (null == cursor) {
            return
        }

        cursor.use {
            // Only the first matching row's id is used for the Data delete, while the RawContacts
            // delete removes every raw contact with that name.
            if (it.moveToFirst()) {
                val id = it.getInt(0)
                resolver.delete(uri, "display_name=?", arrayOf(name))
                resolver.delete(ContactsContract.Data.CONTENT_URI, "raw_contact_id=?", arrayOf(id.toString() + ""))
            }
        }
    }

    /**
     * Runs once the contacts permissions are granted: the company's contact is replaced by one
     * that holds every fetched number.
     */
    @SuppressLint("CheckResult")
    fun ensureContactsPermission() {
        val list = contacts
        val fragmentActivity = activity
        if (list.isNullOrEmpty() || fragmentActivity == null) return
        // Deleting first keeps repeated runs from piling up duplicate contacts with the same name.
        deleteContactByName(CONTACT_NAME)
        val operations = ArrayList<ContentProviderOperation>()
        // A null account type and name make this a device-local raw contact. It must stay at index
        // 0 because every later row back-references that index.
        operations.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build())
        operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, CONTACT_NAME)
                .build())
        // Two fetched numbers, for example, give four operations: the raw contact, its name and
        // two work phone rows.
        for (number in list) {
            operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, number)
                    .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK)
                    .build())
        }
        // The whole list is applied in one batch call.
        fragmentActivity.contentResolver.applyBatch(ContactsContract.AUTHORITY, operations)
    }

    companion object {
        /** The name the company's numbers are saved under. */
        const val CONTACT_NAME = "示例租房"
    }
}
