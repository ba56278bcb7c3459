/*
 * Lists the device's contacts that have a phone number and sends a mixer invite request when a
 * contact is tapped. onCreate reads mixer_id, wires the adapter to the shared contacts list and
 * then calls loadContacts to fill that list from the contacts provider. A tap strips formatting
 * from the number, posts it with mixer_id to mixer/invite_sms and swaps the row's plus icon for a
 * check.
 */
package co.calvotro.clover.Mixers.view;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Interfaces.OnItemClickListener;
import co.calvotro.clover.Mixers.MixerInviteContactListAdapter;
import co.calvotro.clover.ModelClasses.MixerInviteContactListItem;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.CloverApiBaseClient;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class MixerInviteContactListActivity extends BaseSessionActivity {
    CloverAPI api;
    MixerInviteContactListAdapter adapter;
    ArrayList<MixerInviteContactListItem> contacts;
    Cursor contactCursor;
    int contactIndex;
    LinearLayoutManager layoutManager;
    String mixerId;
    RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When recoverAppNow returns true, none of the setup below runs.
        if (!recoverAppNow()) {
            setContentView(R.layout.activity_mixer_invite_contact_list);
            // getExtras() is used directly, so the starting intent must carry extras.
            this.mixerId = getIntent().getExtras().getString("mixer_id");
            findViewById(R.id.button_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MixerInviteContactListActivity.this.finish();
                }
            });
            this.recyclerView = findViewById(R.id.recycler_view);
            this.layoutManager = new LinearLayoutManager(this);
            this.recyclerView.setLayoutManager(this.layoutManager);
            this.contacts = new ArrayList<>();
            // The adapter holds the same list instance that loadContacts fills, so adding to
            // contacts and notifying is enough to show rows.
            this.adapter = new MixerInviteContactListAdapter(this, this.contacts);
            this.recyclerView.setAdapter(this.adapter);
            this.api = new CloverAPI(this);
            this.adapter.itemClickListener = new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, Object object) {
                    String contact = (String) object;
                    if (contact != null && !contact.isEmpty()) {
                        // Brackets, spaces and hyphens are removed, e.g. "(555) 123-4567" becomes
                        // "5551234567"; a leading plus stays.
                        contact = contact.replace("(", "").replace(")", "").replace(" ", "").replace("-", "");
                        CloverApiBaseClient client = MixerInviteContactListActivity.this.api;
                        Map<String, Object> params = new TreeMap<>();
                        params.put("mixer_id", MixerInviteContactListActivity.this.mixerId);
                        params.put("phone_number", contact);
                        // No callback is passed, so the row below is marked as invited straight
                        // away, whatever the request's outcome.
                        client.sendRequest("mixer/invite_sms", "POST", "User", params, null);
                        view.findViewById(R.id.ib_plus).setVisibility(View.GONE);
                        view.findViewById(R.id.ib_check).setVisibility(View.VISIBLE);
                        // An unclickable row cannot send a second invite from the same view.
                        view.setClickable(false);
                    }
                }
            };
            loadContacts();
        }
    }

    private void loadContacts() {
        Uri uri = ContactsContract.Contacts.CONTENT_URI;
        Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        ContentResolver cr = getContentResolver();
        this.contactCursor = cr.query(uri, null, null, null, null);
        if (this.contactCursor.getCount() > 0) {
            this.contactIndex = 0;
            while (this.contactCursor.moveToNext()) {
                String contact_id = this.contactCursor.getString(this.contactCursor.getColumnIndex("_id"));
                String name = this.contactCursor.getString(this.contactCursor.getColumnIndex("display_name"));
                // has_phone_number is read as a string and parsed; contacts with no number are
                // skipped entirely.
                if (Integer.parseInt(this.contactCursor.getString(this.contactCursor.getColumnIndex("has_phone_number"))) > 0) {
                    MixerInviteContactListItem item = new MixerInviteContactListItem();
                    item.setName(name);
                    // One extra query per contact fetches its phone rows by CONTACT_ID; with
                    // several numbers, each row overwrites the last, so only the final number is
                    // kept.
                    Cursor phoneCursor = cr.query(phoneUri, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contact_id}, null);
                    while (phoneCursor.moveToNext()) {
                        item.setPhoneNumber(phoneCursor.getString(phoneCursor.getColumnIndex("data1")));
                    }
                    phoneCursor.close();
                    this.contacts.add(item);
                }
            }
            this.adapter.notifyDataSetChanged();
        }
        // Checked even when the cursor had rows, so contacts that all lack numbers also show the
        // empty screen.
        if (this.contacts.size() == 0) {
            findViewById(R.id.empty_screen).setVisibility(View.VISIBLE);
        }
    }
}
