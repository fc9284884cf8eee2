/*
 * Drives a printer SDK from one screen: it discovers printers, picks one, edits a print job's
 * settings, and prints a chosen document. Discovery begins in onStart and ends in onStop. Found
 * printers are added to mPrinterList on the main thread through mHandler, which also asks each one
 * for its status. Picking a printer, either from the discovered list or by typing an IPv4 address,
 * routes through setSelectedPrinter. That method loads the printer's default settings into the
 * shared mJob and enables the printer buttons. Setting dialogs write codes into mJob or into the
 * orientation and scaling fields, and updateConfigTexts redraws the labels after every change.
 * executePrint hands the file and job to the printer, reports progress through callbacks, and
 * swaps in a fresh job when the print ends.
 */
package com.pelralia.libprint;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import jp.co.fenrovex.android.print.ij.sdk.CanonControlCallback;
import jp.co.fenrovex.android.print.ij.sdk.CanonDiscoveryCallback;
import jp.co.fenrovex.android.print.ij.sdk.CanonPrintCallback;
import jp.co.fenrovex.android.print.ij.sdk.CanonPrintDevice;
import jp.co.fenrovex.android.print.ij.sdk.CanonPrintDeviceBase;
import jp.co.fenrovex.android.print.ij.sdk.CanonPrintJob;
import jp.co.fenrovex.android.print.ij.sdk.CanonPrinterBatteryInfo;
import jp.co.fenrovex.android.print.ij.sdk.CanonPrinterInkInfo;
import jp.co.fenrovex.android.print.ij.sdk.CanonPrinterStatus;
import jp.co.fenrovex.android.print.ij.sdk.CanonStatusCallback;

public class MainActivity extends Activity {

    /**
     * Request code matched in onActivityResult to recognise the document picker's reply; it shares
     * the value 1 with MSG_GET_STATUS, but the two travel on separate channels.
     */
    private static final int MY_ACTIVITY_REQUEST_FILE_SELECT = 1;
    /**
     * Handler message codes dispatched by MyHandler: status fetch for a newly found printer, and
     * the discovery stop sent from onStop.
     */
    private static final int MSG_GET_STATUS = 1;
    private static final int MSG_STOP_DISCOVERY = 2;
    /**
     * Tag under which showProgress adds the wait dialog, so that closeProgress can find it again
     * in the fragment manager.
     */
    private static final String PROGRESS_DIALOG_TAG = "PROGRESS_DIALOG_TAG";

    /**
     * Discovered printers in arrival order; openPrinterDialog uses a list row's index to pick the
     * entry. Additions happen in Runnables posted to mHandler, and onStart clears the list.
     */
    private final List<PrinterItem> mPrinterList = new ArrayList<>();
    private Uri mSelectedFile;
    /**
     * Built during field initialisation, while mSelectedPrinter is still null, so the job starts
     * without any printer defaults. setSelectedPrinter fills those in later.
     */
    private CanonPrintJob mJob = createJob();
    private CanonPrintDeviceBase mSelectedPrinter;
    // 1: not scaling, 2: fit
    private int mScaling = 1;
    // 1: portrait, 2: landscape, 3: automatic
    private int mPaperOrientation = 3;
    /**
     * The no-arg Handler binds to the looper of the thread that creates the activity, the main
     * thread, so posted Runnables may touch views.
     */
    private Handler mHandler = new MyHandler();

    /**
     * Wires every button, then disables the printer-dependent ones until setSelectedPrinter
     * enables them. Each setting row is an included layout with its own button and value children,
     * so lookups go through the row's root view first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Captured once for the setting dialogs, which read their label string arrays from its
        // resources.
        final Context context = getBaseContext();
        Button button = (Button) findViewById(R.id.file_picker_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                openFileBySaf();
            }
        });
        findViewById(R.id.printer_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                openPrinterDialog();
            }
        });
        findViewById(R.id.unicast_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                unicast();
            }
        });

        View configViewRoot = findViewById(R.id.media);
        button = (Button) configViewRoot.findViewById(R.id.button);
        button.setText("Media");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPrintConfigDialog(context, CanonPrintJob.Configuration.MediaType);
            }
        });

        configViewRoot = findViewById(R.id.size);
        button = (Button) configViewRoot.findViewById(R.id.button);
        button.setText("Size");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                openPrintConfigDialog(context, CanonPrintJob.Configuration.PaperSize);
            }
        });

        configViewRoot = findViewById(R.id.borderless);
        button = (Button) configViewRoot.findViewById(R.id.button);
        button.setText("Borderless");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                openPrintConfigDialog(context, CanonPrintJob.Configuration.Borderless);
            }
        });

        configViewRoot = findViewById(R.id.color);
        button = (Button) configViewRoot.findViewById(R.id.button);
        button.setText("Color");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                openPrintConfigDialog(context, CanonPrintJob.Configuration.ColorMode);
            }
        });

        configViewRoot = findViewById(R.id.duplex);
        button = (Button) configViewRoot.findViewById(R.id.button);
        button.setText("Duplex");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                openPrintConfigDialog(context, CanonPrintJob.Configuration.Duplex);
            }
        });

        configViewRoot = findViewById(R.id.copy);
        button = (Button) configViewRoot.findViewById(R.id.button);
        button.setText("Copy");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                openPrintConfigDialog(context, CanonPrintJob.Configuration.Copies);
            }
        });

        configViewRoot = findViewById(R.id.orientation);
        button = (Button) configViewRoot.findViewById(R.id.button);
        button.setText("Orientation");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openOrientationConfigDialog();
            }
        });

        configViewRoot = findViewById(R.id.scaling);
        button = (Button) configViewRoot.findViewById(R.id.button);
        button.setText("Scaling");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openScalingConfigDialog();
            }
        });

        findViewById(R.id.status_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Each printer action checks mSelectedPrinter again, since a unicast lookup that
                // fails can reset it to null while the button is showing.
                if (mSelectedPrinter != null) {
                    // The status reply may arrive off the main thread; openStatusDialog moves the
                    // dialog work onto the UI thread itself.
                    mSelectedPrinter.getStatus(new CanonStatusCallback() {
                        @Override
                        public void onGotStatus(final CanonPrinterStatus _status) {
                            openStatusDialog(_status);
                        }
                    });
                }
            }
        });
        findViewById(R.id.power_off_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (mSelectedPrinter != null) {
                    mSelectedPrinter.execControlCommand
                            (CanonPrintDeviceBase.ControlCommand.PowerOff, new CanonControlCallback() {
                                @Override
                                public void onProcessedControlCommand
                                        (CanonPrintDeviceBase.ControlCommand mode, final CanonPrintDeviceBase.ControlResult result) {
                                    // showToast posts to the UI thread, so the control-command
                                    // callback can call it from any thread.
                                    showToast("PowerOff: " + result);
                                }
                            });
                }
            }
        });
        findViewById(R.id.reset_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (mSelectedPrinter != null) {
                    mSelectedPrinter.execControlCommand
                            (CanonPrintDeviceBase.ControlCommand.Reset, new CanonControlCallback() {
                                @Override
                                public void onProcessedControlCommand
                                        (CanonPrintDeviceBase.ControlCommand mode, final CanonPrintDeviceBase.ControlResult result) {
                                    showToast("Reset: " + result);
                                }
                            });
                }
            }
        });
        findViewById(R.id.remote_ui_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (mSelectedPrinter != null) {
                    Uri uri = Uri.parse("http://" + mSelectedPrinter.getPrinterIPAddress().getHostAddress());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }
        });

        findViewById(R.id.prepare_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (mSelectedPrinter != null) {
                    // prepare() returns its result directly, so it runs on a worker thread and
                    // reports back only through showToast.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (mSelectedPrinter.prepare()) {
                                showToast("Succeeded to prepare.");
                            } else {
                                showToast("Failed to prepare");
                            }
                        }
                    }).start();
                }
            }
        });

        findViewById(R.id.print_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                executePrint();
            }
        });
        setEnableAllButtonAboutPrinter(false);
    }

    /**
     * Starts a fresh discovery each time the activity becomes visible. It empties the list first,
     * so a printer found in an earlier session is not counted twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        mPrinterList.clear();
        updatePrinterNumView();
        setDiscoveringText();
        CanonPrintDevice.startDiscovery(getBaseContext(), new CanonDiscoveryCallback() {
            @Override
            public void onFoundPrinter(final CanonPrintDeviceBase printer) {
                // Each printer found is turned into a PrinterItem on the handler's thread, so
                // every list change happens on one thread. The item is then queued as
                // MSG_GET_STATUS, and its dialog label grows once the status reply arrives.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        PrinterItem item = new PrinterItem(printer);
                        mPrinterList.add(item);
                        updatePrinterNumView();
                        Message message = mHandler.obtainMessage(MSG_GET_STATUS, item);
                        mHandler.sendMessage(message);
                    }
                });
            }

            @Override
            public void onFinished(final boolean _result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setFinishDiscoveringText();
                    }
                });
            }
        });
    }

    /**
     * Discovery is stopped through the handler, as a queued message rather than a direct call, so
     * it runs after any found-printer Runnables already posted ahead of it.
     */
    @Override
    public void onStop() {
        super.onStop();
        mHandler.sendEmptyMessage(MSG_STOP_DISCOVERY);
    }

    /**
     * Cancels the job in hand when the activity goes away; this is the same object the cancel
     * button acts on.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mJob != null) {
            mJob.cancel();
        }
    }

    /**
     * Only the picker's request code is handled. A cancelled pick or an empty result leaves the
     * earlier mSelectedFile in place and shows a toast; a result whose data Uri is null does
     * nothing.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent resultData) {
        switch (requestCode) {
            case MY_ACTIVITY_REQUEST_FILE_SELECT:
                if (resultCode == Activity.RESULT_OK && resultData != null) {
                    Uri uri = resultData.getData();
                    if (uri != null) {
                        mSelectedFile = uri;
                        final TextView textView = (TextView) findViewById(R.id.file_path_text);
                        String fileName = getFileName(mSelectedFile);
                        textView.setText(fileName);
                    }
                } else {
                    showToast("Couldn't open a file");
                }
                break;
        }
    }

    /**
     * Derives a display name for the picked Uri. A file Uri gives the last path segment, for
     * example /sdcard/a/b.pdf gives b.pdf. A content Uri is queried for DISPLAY_NAME, and the
     * first row's value is used. Any other scheme, a null Uri, a missing path or a query with no
     * rows gives null.
     */
    private String getFileName(Uri uri) {
        String fileName = null;
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null) {
            return null;
        }

        switch (scheme) {
            case "file":
                String path = uri.getPath();
                if (path == null) {
                    return null;
                }
                File file = new File(path);
                fileName = file.getName();
                break;
            case "content":
                String[] proj = {MediaStore.MediaColumns.DISPLAY_NAME};
                Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                // The cursor is closed whether or not a row came back; getColumnIndexOrThrow
                // throws only if the provider left out the one column asked for.
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME);
                        fileName = cursor.getString(columnIndex);
                    }
                    cursor.close();
                }
                break;
        }

        return fileName;
    }

    /**
     * Posts to the UI thread, so it may be called from discovery callbacks. The ENGLISH locale
     * keeps the count in ASCII digits.
     */
    private void updatePrinterNumView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TextView textView = (TextView) findViewById(R.id.printer_num);
                textView.setText(String.format(Locale.ENGLISH, "%d", mPrinterList.size()));
            }
        });
    }

    /**
     * Asks the system document picker for a single openable document of any MIME type, stored on
     * the device. The reply arrives in onActivityResult.
     */
    private void openFileBySaf() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        try {
            startActivityForResult(intent, MY_ACTIVITY_REQUEST_FILE_SELECT);
        } catch (ActivityNotFoundException e) {
            showToast("There are no local file handling apps in this device.");
        }
    }

    /**
     * Makes a blank job and, only when a printer is selected, loads that printer's defaults into
     * it. Callers rely on this to reset settings after a print and when the selection is cleared.
     */
    private CanonPrintJob createJob() {
        CanonPrintJob job = new CanonPrintJob();
        if (mSelectedPrinter != null) {
            job.setDefaultPrintConfiguration(getBaseContext(), mSelectedPrinter);
        }
        return job;
    }

    /**
     * The rows reflect mPrinterList as it stands when the dialog opens. The tapped index is looked
     * up in the live list, so a row's position must still match its entry.
     */
    private void openPrinterDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select printer:");
        List<String> msg = new ArrayList<>();
        for (PrinterItem item : mPrinterList) {
            msg.add(item.toString());
        }
        builder.setItems(msg.toArray(new String[msg.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                PrinterItem item = mPrinterList.get(which);
                setSelectedPrinter(item.device);
            }
        });
        builder.show();
    }

    /**
     * Central place where the selection changes. With a printer, it fills the name, IP, MAC and
     * serial labels and applies the printer's defaults to the current mJob, keeping the job
     * object. With null, it assigns the field first, so createJob sees no printer and returns a
     * job without defaults. It then disables the buttons. Either way, the labels are redrawn to
     * match.
     */
    private void setSelectedPrinter(CanonPrintDeviceBase i_mSelectedPrinter) {
        mSelectedPrinter = i_mSelectedPrinter;

        TextView printerNameText = (TextView) findViewById(R.id.printer_name_text);
        TextView printerMacText = (TextView) findViewById(R.id.printer_mac_text);
        TextView printerSerialNumberText = (TextView) findViewById(R.id.printer_serial_number_text);
        if (mSelectedPrinter != null) {
            printerNameText.setText(mSelectedPrinter.toString() + " (" + mSelectedPrinter.getPrinterIPAddress().getHostAddress() + ")");
            printerMacText.setText(mSelectedPrinter.getMacAddress());
            printerSerialNumberText.setText(mSelectedPrinter.getSerialNumber());
            mJob.setDefaultPrintConfiguration(getBaseContext(), mSelectedPrinter);
            // enable all button.
            setEnableAllButtonAboutPrinter(true);
        } else {
            printerNameText.setText("None");
            printerMacText.setText("");
            printerSerialNumberText.setText("");
            mJob = createJob();
            // disable all button.
            setEnableAllButtonAboutPrinter(false);
        }
        updateConfigTexts();
    }

    /**
     * Toggles the eight setting buttons plus the remote UI, power-off, prepare and status buttons.
     * Reset, print and cancel are not in this set.
     */
    private void setEnableAllButtonAboutPrinter(boolean i_isEnable) {
        View button;
        View configViewRoot;
        configViewRoot = findViewById(R.id.media);
        button = configViewRoot.findViewById(R.id.button);
        button.setEnabled(i_isEnable);

        configViewRoot = findViewById(R.id.size);
        button = configViewRoot.findViewById(R.id.button);
        button.setEnabled(i_isEnable);

        configViewRoot = findViewById(R.id.borderless);
        button = configViewRoot.findViewById(R.id.button);
        button.setEnabled(i_isEnable);

        configViewRoot = findViewById(R.id.color);
        button = configViewRoot.findViewById(R.id.button);
        button.setEnabled(i_isEnable);

        configViewRoot = findViewById(R.id.duplex);
        button = configViewRoot.findViewById(R.id.button);
        button.setEnabled(i_isEnable);

        configViewRoot = findViewById(R.id.copy);
        button = configViewRoot.findViewById(R.id.button);
        button.setEnabled(i_isEnable);

        configViewRoot = findViewById(R.id.orientation);
        button = configViewRoot.findViewById(R.id.button);
        button.setEnabled(i_isEnable);

        configViewRoot = findViewById(R.id.scaling);
        button = configViewRoot.findViewById(R.id.button);
        button.setEnabled(i_isEnable);

        button = findViewById(R.id.remote_ui_button);
        button.setEnabled(i_isEnable);

        button = findViewById(R.id.power_off_button);
        button.setEnabled(i_isEnable);

        button = findViewById(R.id.prepare_button);
        button.setEnabled(i_isEnable);

        button = findViewById(R.id.status_button);
        button.setEnabled(i_isEnable);
    }

    /**
     * Shows the values the selected printer supports for one setting. The codes come from the
     * printer's parameter table, keyed by the setting, and each one is labelled from that
     * setting's string array. Copies has no array, so it gets six rows labelled 0 to 5. Leaves
     * without a dialog when no printer is selected or the printer gives no table.
     */
    private void openPrintConfigDialog(final Context context, final CanonPrintJob.Configuration config) {
        if (mSelectedPrinter == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select value(" + config + "):");
        final Hashtable params = mSelectedPrinter.getParameterList();
        if (params == null) return;
        String[] entries = null;
        if (config == CanonPrintJob.Configuration.MediaType) {
            entries = context.getResources().getStringArray(R.array.mediaList);
        } else if (config == CanonPrintJob.Configuration.PaperSize) {
            entries = context.getResources().getStringArray(R.array.paperSize);
        } else if (config == CanonPrintJob.Configuration.Borderless) {
            entries = context.getResources().getStringArray(R.array.borderlessPrint);
        } else if (config == CanonPrintJob.Configuration.ColorMode) {
            entries = context.getResources().getStringArray(R.array.colorMode);
        } else if (config == CanonPrintJob.Configuration.Duplex) {
            entries = context.getResources().getStringArray(R.array.duplexPrint);
        }

        List<String> msg = new ArrayList<>();
        if (entries != null) {
            //noinspection unchecked
            List<Integer> paramList = (ArrayList<Integer>) params.get(config);
            for (Integer value : paramList) {
                // Parameter values are 1-based codes and the resource arrays are 0-based, so value
                // 1 labels as entries[0]. A value past the end of the array throws and is caught
                // below, so that value gets a row showing its plain code.
                int index = value - 1;
                try {
                    msg.add(entries[index]);
                } catch (Exception e) {
                    msg.add("" + value);
                }
            }
        } else {
            // Fallback rows for a setting with no label array, which in this method is only
            // Copies.
            for (int index = 0; index < 6; index++) {
                msg.add("" + index);
            }
        }

        // Row i was built from element i of the code list, so param.get(which) maps the tap back
        // to the printer's code. For example, with codes [1, 3, 7], tapping row 1 stores 3. With
        // no list, the row index itself is stored.
        builder.setItems(msg.toArray(new String[msg.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                //noinspection unchecked
                List<Integer> param = (List<Integer>) params.get(config);
                if (param != null) {
                    Integer id = param.get(which);
                    mJob.setPrintConfiguration(config, id);
                } else {
                    mJob.setPrintConfiguration(config, which);
                }
                updateConfigTexts();
            }
        });
        builder.show();
    }

    /**
     * Redraws every setting label from the current state. The five coded settings are read from
     * mJob and Copies is shown as a plain number. Orientation and scaling are read from the
     * activity fields, because the job receives them only in executePrint.
     */
    private void updateConfigTexts() {
        int id;
        id = mJob.getPrintConfiguration(CanonPrintJob.Configuration.MediaType);
        updateConfigText(R.id.media, R.array.mediaList, id);
        id = mJob.getPrintConfiguration(CanonPrintJob.Configuration.PaperSize);
        updateConfigText(R.id.size, R.array.paperSize, id);
        id = mJob.getPrintConfiguration(CanonPrintJob.Configuration.Borderless);
        updateConfigText(R.id.borderless, R.array.borderlessPrint, id);
        id = mJob.getPrintConfiguration(CanonPrintJob.Configuration.ColorMode);
        updateConfigText(R.id.color, R.array.colorMode, id);
        id = mJob.getPrintConfiguration(CanonPrintJob.Configuration.Duplex);
        updateConfigText(R.id.duplex, R.array.duplexPrint, id);
        id = mJob.getPrintConfiguration(CanonPrintJob.Configuration.Copies);
        TextView view = (TextView) findViewById(R.id.copy).findViewById(R.id.value);
        view.setText(String.format(Locale.ENGLISH, "%d", id));

        view = (TextView) findViewById(R.id.orientation).findViewById(R.id.value);
        view.setText(getOrientationString(mPaperOrientation));
        view = (TextView) findViewById(R.id.scaling).findViewById(R.id.value);
        view.setText(getScalingString(mScaling));
    }

    /**
     * Turns a 1-based setting code into its label from the given array, e.g. code 2 shows
     * entries[1]. Code 0, a negative code or one past the array's end shows "None".
     */
    private void updateConfigText(final int r, final int array, final int id) {
        String[] entries = getResources().getStringArray(array);
        String text = "None";
        if (id >= 1 && id <= entries.length) {
            text = entries[id - 1];
        }
        TextView view = (TextView) findViewById(r).findViewById(R.id.value);
        view.setText(text);
    }

    /**
     * Row 0 stores 1 (not scaling) and row 1 stores 2 (fit), matching the codes passed to the job
     * at print time.
     */
    private void openScalingConfigDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Scaling Setting");
        final String[] list = new String[]{getScalingString(1), getScalingString(2)};
        builder.setItems(list, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                switch (which) {
                    case 0:
                        mScaling = 1;
                        break;
                    case 1:
                        mScaling = 2;
                        break;
                }
                updateConfigTexts();
            }

        });
        builder.show();
    }

    /**
     * A default label written first in a switch still applies only when no case matches, so any
     * code other than 1 or 2 reads "None".
     */
    private String getScalingString(int scaling) {
        switch (scaling) {
            default:
                return "None";
            case 1:
                return "Not scaling";
            case 2:
                return "Fit";
        }
    }

    /**
     * Rows are listed with Automatic first, so the row index does not equal the code: row 0 stores
     * 3, row 1 stores 1 (portrait) and row 2 stores 2 (landscape).
     */
    private void openOrientationConfigDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Orientation Setting");
        final String[] list = new String[]{getOrientationString(3)
                , getOrientationString(1)
                , getOrientationString(2)};
        builder.setItems(list, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                switch (which) {
                    case 0:
                        mPaperOrientation = 3;
                        break;
                    case 1:
                        mPaperOrientation = 1;
                        break;
                    case 2:
                        mPaperOrientation = 2;
                        break;
                }
                updateConfigTexts();
            }

        });
        builder.show();
    }

    private String getOrientationString(int orientation) {
        switch (orientation) {
            default:
                return "None";
            case 3:
                return "Automatic";
            case 2:
                return "Landscape";
            case 1:
                return "Portrait";
        }
    }

    /**
     * Joins the four clamped octet fields into a dotted IPv4 literal, e.g. fields 192, 168, 1, 300
     * give 192.168.1.255. It returns null only if InetAddress.getByName throws for that text.
     */
    private InetAddress getUnicastAddress() {
        int ip1 = getAndUpdateAddressValue(R.id.editText0);
        int ip2 = getAndUpdateAddressValue(R.id.editText1);
        int ip3 = getAndUpdateAddressValue(R.id.editText2);
        int ip4 = getAndUpdateAddressValue(R.id.editText3);

        String ip = "" + ip1 + "." + ip2 + "." + ip3 + "." + ip4;

        InetAddress addr = null;
        try {
            addr = InetAddress.getByName(ip);
        } catch (UnknownHostException ignore) {
        }
        return addr;
    }

    /**
     * Reads one octet field and keeps it within 0 to 255, correcting the field text when it is out
     * of range. Text that does not parse, including numbers too large for an int, reads as 0 but
     * the field is left as typed. "-5" becomes 0 and "300" becomes 255, and in both cases the
     * field is rewritten.
     */
    private int getAndUpdateAddressValue(final int id) {
        EditText editText = (EditText) findViewById(id);
        int output = 0;
        int s = 0;
        try {
            s = Integer.parseInt(editText.getText().toString());
        } catch (NumberFormatException e) {
            // 数字文字以外は0にする
        }
        if (s < 0) {
            editText.setText("0");
        } else {
            output = s;
        }
        if (output > 255) {
            editText.setText("255");
            output = 255;
        }
        return output;
    }

    /**
     * Looks up a printer at the typed address. A null address stops before the wait dialog is
     * shown. The SDK's createPrinter runs on a worker thread, and its result, which may be null,
     * goes to setSelectedPrinter back on the UI thread, so a failed lookup also clears any earlier
     * selection. The progress dialog is closed on that same UI pass.
     */
    private synchronized void unicast() {
        final InetAddress address = getUnicastAddress();
        if (address == null) {
            showToast("Invalid IP.");
            return;
        }
        showProgress();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final CanonPrintDeviceBase printer = CanonPrintDevice.createPrinter(getApplicationContext(), address);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setSelectedPrinter(printer);
                        closeProgress();
                        if (printer == null) showToast("Failed to find a printer.");
                    }
                });
            }
        }).start();
    }

    /**
     * Posts the toast to the UI thread, so SDK callbacks and worker threads can call it directly.
     */
    private void showToast(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MainActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Checks that a printer and a file are chosen, and that the printer accepts the job's
     * settings. It then attaches the file with the current orientation and scaling and starts the
     * print. The cancel listener is attached before the settings check. The print button stays off
     * and cancel stays on until the job reports it has finished.
     */
    private void executePrint() {
        if (mSelectedPrinter == null) {
            showToast("Printer is not selected.");
            return;
        }
        if (mSelectedFile == null || mSelectedFile == Uri.EMPTY) {
            showToast("File is not selected.");
            return;
        }
        Button button = (Button) findViewById(R.id.cancel_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                mJob.cancel();
                v.setEnabled(false);
            }
        });
        if (!mSelectedPrinter.isPrintableConfiguration(mJob)) {
            showToast("Invalid print configuration.");
            return;
        }

        mJob.setPrintFile(mSelectedFile, mPaperOrientation, mScaling, this);
        findViewById(R.id.print_button).setEnabled(false);
        button.setEnabled(true);
        mSelectedPrinter.print(mJob, new CanonPrintCallback() {
            @Override
            public void onChangedJobStatus(final CanonPrintJob job) {
                // Job updates are posted to mHandler, so the status label is written on the main
                // thread. Progress is a fraction scaled to a percentage, e.g. 0.5 shows as
                // "50.00%".
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        String postfix = "[Printed: " + job.getTotalPrintedCopy() + " / " + job.getPrintConfiguration(CanonPrintJob.Configuration.Copies) + " copies, "
                                + job.getTotalPrintedPage() + " / " + job.getTotalPage() + " pages]";
                        TextView textView = (TextView) findViewById(R.id.job_status_text);
                        String progress = String.format(Locale.ENGLISH, "%3.2f", job.getJobProgress() * 100.0f);
                        textView.setText(job.getStatus().toString() + " " + progress + "% " + postfix);
                        // On finish, the print button comes back and a new job replaces mJob
                        // through createJob. The job's settings therefore return to the selected
                        // printer's defaults, while orientation and scaling keep their values.
                        if (job.isFinished()) {
                            findViewById(R.id.print_button).setEnabled(true);
                            textView.setText(R.string.ready);
                            showToast("Result: " + job.getStatus() + " " + postfix);
                            textView.setText(R.string.ready);
                            mJob = createJob();
                            updateConfigTexts();
                        }
                    }
                });
            }

            @Override
            public void onChangedPrinterStatus(CanonPrintJob i_printJob, final CanonPrinterStatus i_printerStatus) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Shows the printer's status and its support code as reported during the
                        // job.
                        TextView textView = (TextView) findViewById(R.id.printer_status_text);
                        textView.setText(i_printerStatus.getStatus() + " (" + i_printerStatus.getSupportCode() + ")");
                    }
                });
            }
        });
    }

    /**
     * Adds the non-cancelable wait dialog under PROGRESS_DIALOG_TAG; closeProgress removes it.
     */
    private void showProgress() {
        DialogFragment dialog = new ProgressDialogFragment();
        FragmentManager fragmentManager = getFragmentManager();
        dialog.show(fragmentManager, PROGRESS_DIALOG_TAG);
    }

    /**
     * The instanceof test also covers the case where no fragment has the tag.
     * dismissAllowingStateLoss lets the dismissal go ahead even after the activity has saved its
     * state.
     */
    private void closeProgress() {
        FragmentManager fragmentManager = getFragmentManager();
        Fragment dialog = fragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG);
        if (dialog instanceof ProgressDialogFragment) {
            ((ProgressDialogFragment) dialog).dismissAllowingStateLoss();
        }
    }

    private void setDiscoveringText() {
        TextView textView = (TextView) findViewById(R.id.text_discovering);
        textView.setText("Discovering...");
    }

    private void setFinishDiscoveringText() {
        TextView textView = (TextView) findViewById(R.id.text_discovering);
        textView.setText("Discover Finished.");
    }

    /**
     * Builds the status dialog on the UI thread, because the status callback's thread is not
     * fixed. It lists an "Ink Info" header with one row per ink, and a battery header with a row
     * of level and status codes, each code followed by ", ". The rows do nothing when tapped.
     */
    private void openStatusDialog(final CanonPrinterStatus _status) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle("Status: " + _status.getStatus() + " (" + _status.getSupportCode() + ")");
                List<String> msg = new ArrayList<>();
                StringBuffer buffer = new StringBuffer();

                if (_status.getInkInfos() != null) {
                    msg.add("Ink Info");
                    for (CanonPrinterInkInfo ii : _status.getInkInfos()) {
                        buffer.append("order:" + ii.getOrder());
                        buffer.append(" model:" + ii.getModel());
                        buffer.append(" color:" + ii.getColor() + "\n");
                        buffer.append("level: " + ii.getLevel());
                        buffer.append(" inkstatus: " + ii.getInkstatus() + "\n");
                        msg.add(buffer.toString());
                        // The shared buffer is emptied after each row, so the text of one ink row
                        // does not carry into the next.
                        buffer.setLength(0);
                    }
                } else {
                    msg.add("No Ink Info");
                }

                CanonPrinterBatteryInfo bi = _status.getBatteryInfo();
                if (bi != null) {
                    msg.add("Battery Info");
                    buffer.append("level: " + bi.getLevel());
                    buffer.append("\nbattery status: ");
                    int[] batteryStatus = bi.getBatterystatus();
                    for (int i : batteryStatus) {
                        buffer.append(i + ", ");
                    }
                    msg.add(buffer.toString());
                    buffer.setLength(0);
                } else {
                    msg.add("No Battery Info");
                }

                builder.setItems(msg.toArray(new String[msg.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface i_dialogInterface, int i_Index) {

                    }
                });
                builder.show();
            }
        });
    }

    /**
     * One discovered printer and its last fetched status. The status is only checked for null:
     * until the first reply arrives, toString shows just the name, and after that it adds the
     * device hash and ready flag.
     */
    private static class PrinterItem {
        private CanonPrintDeviceBase device;
        private CanonPrinterStatus status;

        private PrinterItem(CanonPrintDeviceBase i_device) {
            device = i_device;
            status = null;
        }

        /**
         * Asynchronous: status is set only when the callback fires, so a printer dialog opened
         * before then still shows only the name.
         */
        private void updateStatus() {
            device.getStatus(new CanonStatusCallback() {
                @Override
                public void onGotStatus(CanonPrinterStatus i_status) {
                    status = i_status;
                }
            });

        }

        @Override
        public String toString() {
            if (status == null) {
                return device.getPrinterName();
            }
            return device.getPrinterName() + "(" + device.getDeviceHash() + ") - Ready:" + device.isReadyDevice();
        }
    }

    /**
     * Static, so it holds no implicit reference to the activity. Everything it needs travels in
     * the message or is a static SDK call.
     */
    private static class MyHandler extends Handler {

        @Override
        public void handleMessage(Message i_msg) {
            switch (i_msg.what) {
                case MSG_GET_STATUS:
                    PrinterItem item = (PrinterItem) i_msg.obj;
                    item.updateStatus();
                    break;
                case MSG_STOP_DISCOVERY:
                    CanonPrintDevice.stopDiscovery();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Public and static so the framework can recreate it after a configuration change. It is
     * non-cancelable, so Back cannot close the wait dialog; only closeProgress does.
     */
    public static class ProgressDialogFragment extends DialogFragment {
        @Override
        public Dialog onCreateDialog(final Bundle savedInstanceState) {
            this.setCancelable(false);
            final ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Please wait...");
            return progressDialog;
        }
    }
}
