/*
 * Screen for composing a request for quote: the user picks add-ons, processes and designs from
 * server-supplied option lists and may attach one image or other file before submitting. onCreate
 * asks the view model for the options, and initViews feeds them into parallel name and checked
 * arrays that the selection dialogs show. The dialogs answer through bus events, which onBusEvent
 * turns into server ids on rfqRequest. A picked file is resolved in FileLoadTask, where images are
 * scaled and rewritten as a PNG, and onSubmit uploads that file and submits only once the upload
 * result arrives.
 */
package jobmanager.evelynsoftware.com.evelyn.ui.rfq;

import android.Manifest;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jobmanager.evelynsoftware.com.evelyn.R;
import jobmanager.evelynsoftware.com.evelyn.databinding.ActivityNewRfqBinding;
import jobmanager.evelynsoftware.com.evelyn.event.IdListBody;
import jobmanager.evelynsoftware.com.evelyn.event.IdListQuery;
import jobmanager.evelynsoftware.com.evelyn.event.IdListRequest;
import jobmanager.evelynsoftware.com.evelyn.model.Lookup;
import jobmanager.evelynsoftware.com.evelyn.model.Option;
import jobmanager.evelynsoftware.com.evelyn.model.OutsideRequest;
import jobmanager.evelynsoftware.com.evelyn.model.request.JobPayload;
import jobmanager.evelynsoftware.com.evelyn.model.response.data.ImageData;
import jobmanager.evelynsoftware.com.evelyn.ui.base.BaseViewModel;
import jobmanager.evelynsoftware.com.evelyn.ui.base.ViewModelActivity;
import jobmanager.evelynsoftware.com.evelyn.ui.base.presenter.ViewEvent;
import jobmanager.evelynsoftware.com.evelyn.ui.home.ContactActivity;
import jobmanager.evelynsoftware.com.evelyn.util.DialogHelper;
import jobmanager.evelynsoftware.com.evelyn.util.ImageFileFilter;
import jobmanager.evelynsoftware.com.evelyn.util.SnackbarHelper;
import jobmanager.evelynsoftware.com.evelyn.util.UriUtils;

public class NewRFQActivity extends ViewModelActivity {

    TextView placeholderView;
    TextView fileNameView;
    TextView hintView;


    /**
     * List positions line up with the name and checked arrays built from these lists, so a dialog
     * index can be mapped back to a server id.
     */
    private List<Option> processOptions;
    private List<OutsideRequest> addOnOptions;
    private List<Lookup> designOptions;

    /**
     * pickedFile is built from the URI string, while attachedFile is what gets uploaded: the
     * rewritten avatar PNG for images or the resolved path for other files. Null means nothing is
     * attached.
     */
    private File pickedFile;
    private File attachedFile;
    private JobPayload rfqRequest;


    /**
     * Filled from the option lists in the same order. They stay null until the options response
     * arrives, and while they are null the selection dialogs cannot be opened.
     */
    String[] processNames;
    String[] addOnNames;
    String[] designNames;

    /**
     * Mirror the dialog checkboxes. onBusEvent resets and refills them, so a reopened dialog
     * starts with the last confirmed choice.
     */
    boolean[] processChecked;
    boolean[] addOnChecked;
    boolean[] designChecked;


    EditText addOnInput;
    EditText processInput;
    EditText designInput;
    ImageView filePreview;
    ViewGroup container;

    private Bitmap avatarBitmap;
    private String fileName = "";
    private ActivityNewRfqBinding binding;

    /**
     * Writes the bitmap as a full-quality PNG to avatar.png in the app's private profile
     * directory, so each pick replaces the previous file. It points attachedFile and avatarBitmap
     * at the result for upload and preview, only prints errors, and returns the same bitmap either
     * way.
     */
    private Bitmap saveAvatar(Bitmap bitmap) {
        FileOutputStream fos = null;
        try {
            ContextWrapper cw = new ContextWrapper(this);
            File directory = cw.getDir("profile", Context.MODE_PRIVATE);
            if (!directory.exists())
                directory.mkdir();

            attachedFile = new File(directory, "avatar.png");

            fos = new FileOutputStream(attachedFile);

            // Use the compress method on the BitMap object to write image to
            // the OutputStream
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            avatarBitmap = bitmap;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (Exception e) {
            }
        }
        return bitmap;
    }

    /**
     * Scales each axis separately to the requested size, so aspect ratio is not kept: a 1024x768
     * image gets factors 0.5 and about 0.667 and comes out 512x512. The source is recycled when a
     * new bitmap was made, so callers must not use bm afterwards.
     */
    public Bitmap scaleBitmap(Bitmap bm, int newWidth, int newHeight) {

        int width = bm.getWidth();
        int height = bm.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) newWidth / width, (float) newHeight / height);
        Bitmap scaled = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
        // createBitmap can hand back the source itself when no scaling is needed
        if (scaled != bm) {
            bm.recycle();
        }
        return scaled;

    }

    /**
     * Resolves a picked URI off the UI thread in doInBackground and updates the preview on the UI
     * thread in onPostExecute. It writes the activity's pickedFile, fileName and attachedFile
     * fields directly.
     */
    private class FileLoadTask extends AsyncTask<Void, Void, Void> {
        Uri uri;

        public FileLoadTask(Uri uri) {
            this.uri = uri;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... params) {
            return loadFileInBackground(params);
        }

        @Override
        protected void onPostExecute(Void result) {
            onFileLoaded(result);
        }

        protected Void loadFileInBackground(Void... arg0) {
            String path = uri.toString();
            pickedFile = new File(path);
            // Cleared first so that an unsupported or failed pick does not leave the previous
            // attachment in place for onSubmit.
            fileName = null;
            attachedFile = null;

            // Content URIs take the name from the provider's DISPLAY_NAME column, and file URIs
            // use the last path segment. Any other scheme leaves fileName null, and then nothing
            // is attached.
            if (path.startsWith("content://")) {
                Cursor cursor = null;
                try {
                    cursor = getContentResolver().query(uri, null, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    }
                } finally {
                    if (cursor != null) cursor.close();
                }
            } else if (path.startsWith("file://")) {
                fileName = pickedFile.getName();
            }
            Log.d("name", String.valueOf(fileName));
            if (fileName != null) handlePickedFile(uri, pickedFile, fileName);
            return null;
        }

        /**
         * Returns early when nothing was attached. Images get the bitmap preview, and everything
         * else gets the document icon with the file name.
         */
        protected void onFileLoaded(Void args) {
            if (attachedFile == null) return;
            if (!new ImageFileFilter(attachedFile).hasImageExtension(fileName)) {
                showFilePreview();
            } else {
                showAvatarPreview();
            }
        }
    }

    /**
     * Chooses by the file name's extension. Images are decoded, scaled to 512x512 and saved
     * through saveAvatar, while other files are turned into a filesystem path by UriUtils and
     * attached as they are. A decode failure leaves attachedFile null.
     */
    private void handlePickedFile(Uri uri, File file, String fileName) {
        ImageFileFilter fileFilter = new ImageFileFilter(file);
        if (fileFilter.hasImageExtension(fileName)) {
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                bitmap = scaleBitmap(bitmap, 512, 512);
                saveAvatar(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            String filePath = UriUtils.getFilePath(this, uri);
            attachedFile = new File(filePath);
        }
    }

    /**
     * Maps dialog positions to server ids in the order given and replaces the previous add-on list
     * on rfqRequest. An empty positions list stores an empty list, which hasSelections treats as
     * no add-ons.
     */
    private void selectAddOns(ArrayList<Integer> positions) {
        List<String> selectedAddOn = new ArrayList<>();
        for (int position : positions) {
            selectedAddOn.add(addOnOptions.get(position).getServerId());
        }
        rfqRequest.setAddOnIds(selectedAddOn);
    }

    private void setProcessOptions(List<Option> result) {
        processOptions = result;
        processNames = new String[processOptions.size()];
        processChecked = new boolean[processOptions.size()];
        int i = 0;
        for (Option item : processOptions) {
            processNames[i] = item.getName();
            i++;
        }
    }


    /**
     * Same pattern as the process and add-on setters. A new options response gives fresh all-false
     * checks but leaves ids already stored on rfqRequest untouched.
     */
    private void setDesignOptions(List<Lookup> result) {
        designOptions = result;
        designNames = new String[designOptions.size()];
        designChecked = new boolean[designOptions.size()];
        int i = 0;
        for (Lookup item : designOptions) {
            designNames[i] = item.getName();
            i++;
        }
    }

    /**
     * Positions must be valid indexes into processOptions, which holds when they come from a
     * dialog built on processNames.
     */
    private void selectProcesses(ArrayList<Integer> positions) {
        List<String> selectedProcesses = new ArrayList<>();
        for (int position : positions) {
            selectedProcesses.add(processOptions.get(position).getServerId());
        }
        rfqRequest.setProcessIds(selectedProcesses);
    }

    private void setAddOnOptions(List<OutsideRequest> result) {
        addOnOptions = result;
        addOnNames = new String[addOnOptions.size()];
        addOnChecked = new boolean[addOnOptions.size()];
        int i = 0;
        for (OutsideRequest item : addOnOptions) {
            addOnNames[i] = item.getName();
            i++;
        }
    }

    private void selectDesigns(ArrayList<Integer> positions) {
        List<String> selectedDesigns = new ArrayList<>();
        for (int position : positions) {
            selectedDesigns.add(designOptions.get(position).getServerId());
        }
        rfqRequest.setDesignIds(selectedDesigns);
    }


    /**
     * Both the confirm and the cancel action close the screen, so the user leaves after any answer
     * to the dialog.
     */
    private void showSuccessDialog() {
        DialogHelper.showConfirmDialog(this, getString(R.string.success), getString(R.string.success_rfq),
                getString(R.string.done), "null",
                new DialogHelper.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                });
    }

    /**
     * True when at least one of the three id lists is non-null and non-empty. It is consulted only
     * when no upload result comes with the submit.
     */
    private boolean hasSelections() {
        return (rfqRequest.getAddOnIds() != null && rfqRequest.getAddOnIds().size() > 0) ||
                (rfqRequest.getDesignIds() != null && rfqRequest.getDesignIds().size() > 0) ||
                (rfqRequest.getProcessIds() != null && rfqRequest.getProcessIds().size() > 0);
    }

    /**
     * Request code 100 ties the prompt to onRequestPermissionsResult. When the permission is
     * already held, the picker opens at once.
     */
    private void checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    100);
        } else {
            openFilePicker();
        }
    }

    private Intent createFilePickerIntent() {

        final String[] mimeTypes = {"image/*", "application/pdf"};

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

        intent.addCategory(Intent.CATEGORY_OPENABLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setType(mimeTypes.length == 1 ? mimeTypes[0] : "*/*");
            if (mimeTypes.length > 0) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            }
        } else {
            StringBuilder mimeTypesStr = new StringBuilder();
            for (String mimeType : mimeTypes) {
                mimeTypesStr.append(mimeType).append("|");
            }
            intent.setType(mimeTypesStr.substring(0, mimeTypesStr.length() - 1));
        }
        return intent;
    }

    private void showFilePreview() {
        filePreview.setImageDrawable(getDrawable(R.drawable.pdf_icon));
        filePreview.setVisibility(View.VISIBLE);
        fileNameView.setText(fileName);
        hintView.setVisibility(View.GONE);
        fileNameView.setVisibility(View.VISIBLE);
        placeholderView.setVisibility(View.GONE);
    }

    @Override
    protected void onBusEvent(ViewEvent event) {
        if (event instanceof IdListRequest) {
            ArrayList<Integer> categoryIds = ((IdListRequest) event).getIds();
            addOnInput.setText("");
            Log.d("data", categoryIds.size() + "");
            // Resetting before applying means a position absent from the new list becomes
            // unchecked. For positions 0 and 2, the field reads the first name, a newline, then
            // the third name.
            Arrays.fill(addOnChecked, false);
            int i = 0;
            for (Integer id : categoryIds) {
                addOnChecked[id] = true;
                if (i == 0)
                    addOnInput.append(addOnNames[id]);
                else
                    addOnInput.append("\n" + addOnNames[id]);
                i++;
            }
            selectAddOns(categoryIds);
        } else if (event instanceof IdListBody) {
            ArrayList<Integer> categoryIds = ((IdListBody) event).getIds();
            Arrays.fill(processChecked, false);
            processInput.setText("");
            int i = 0;
            for (Integer id : categoryIds) {
                processChecked[id] = true;
                if (i == 0)
                    processInput.append(processNames[id]);
                else
                    processInput.append("\n" + processNames[id]);
                i++;
            }
            selectProcesses(categoryIds);
        } else if (event instanceof IdListQuery) {
            ArrayList<Integer> categoryIds = ((IdListQuery) event).getIds();
            Arrays.fill(designChecked, false);
            designInput.setText("");
            int i = 0;
            for (Integer id : categoryIds) {
                designChecked[id] = true;
                if (i == 0)
                    designInput.append(designNames[id]);
                else
                    designInput.append("\n" + designNames[id]);
                i++;
            }
            selectDesigns(categoryIds);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        switch (requestCode) {
            case 101:
                if (resultCode == RESULT_OK) {
                    FileLoadTask fileLoadTask = new FileLoadTask(data.getData());
                    fileLoadTask.execute();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    public void onClickAddOn(View view) {
        if (addOnNames == null || addOnChecked == null) return;
        SelectionDialogFragment selectionDialog = SelectionDialogFragment.newInstance(addOnNames, "addon", "Select AddOn", addOnChecked);
        selectionDialog.show(getSupportFragmentManager(), selectionDialog.getClass().getName());
    }

    /**
     * Finishes this screen after starting the contact screen, so going back does not return to the
     * unsent form.
     */
    public void onClickContact(View view) {
        startActivity(new Intent(this, ContactActivity.class));
        finish();
    }

    public void onClickDesign(View view) {
        if (designNames == null || designChecked == null) return;
        SelectionDialogFragment selectionDialog = SelectionDialogFragment.newInstance(designNames, "design", "Select Design", designChecked);
        selectionDialog.show(getSupportFragmentManager(), selectionDialog.getClass().getName());
    }

    public void onClickFile(View view) {
        Log.d("here", "file");
        checkStoragePermission();
    }

    public void onClickHome(View view) {
        onBackPressed();
    }

    public void onClickProcess(View view) {
        if (processNames == null || processChecked == null) return;
        SelectionDialogFragment selectionDialog = SelectionDialogFragment.newInstance(processNames, "process", "Select Process", processChecked);
        selectionDialog.show(getSupportFragmentManager(), selectionDialog.getClass().getName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_rfq);
        binding.setActivity(this);
        addOnInput = binding.addOnField;
        processInput = binding.processField;
        designInput = binding.designField;
        container = binding.filePicker;
        filePreview = binding.fileResult;
        placeholderView = binding.uploadLabel;
        fileNameView = binding.fileNameText;
        hintView = binding.plusLabel;
        getViewModel().loadOptions();
        rfqRequest = new JobPayload();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        switch (requestCode) {
            case 100:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkStoragePermission();
                }
                return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setScreenTitle("New rfq");
    }

    /**
     * With an attachment, the file is uploaded before the request is created: the upload reply
     * comes back through the uploadResult observer in initViews, which calls submitRfq with its
     * data. Without one, the request is submitted directly.
     */
    public void onSubmit(View view) {
        if (attachedFile != null && fileName != null) {
            getViewModel().uploadFile(attachedFile, fileName);
        } else {
            submitRfq(null);
        }
    }

    /**
     * Adds the uploaded path as the only image when there is one. Null data with no selections
     * shows a fill-fields message instead of sending, while any non-null upload data sends the
     * request even with no selections.
     */
    private void submitRfq(ImageData data) {
        if (data != null && !TextUtils.isEmpty(data.getImagePath())) {
            List<String> images = new ArrayList<>();
            images.add(data.getImagePath());
            rfqRequest.setImages(images);
        }
        if (data == null && !hasSelections()) {
            SnackbarHelper.showSnackbar(binding.containerLayout, getString(R.string.fill_fields));
        } else {
            getViewModel().createRfq(rfqRequest);
        }
    }

    @Override
    public BaseViewModel getBaseViewModel() {
        return getViewModel();
    }

    @Override
    public void initViews() {
        getViewModel().getOptionsResult().observe(this, result -> {
            if (result != null && result.getData() != null) {
                // Each list is applied only when present, so a response lacking one list keeps
                // that category's earlier names and checks.
                if (result.getData().getAddOns() != null) {
                    setAddOnOptions(result.getData().getAddOns());
                }
                if (result.getData().getDesigns() != null) {
                    setDesignOptions(result.getData().getDesigns());
                }
                if (result.getData().getProcesses() != null) {
                    setProcessOptions(result.getData().getProcesses());
                }
            }
        });

        getViewModel().getUploadResult().observe(this, result -> {
            if (result != null) {
                submitRfq(result.getData());
                // Taken once, so a screen rebuilt after a rotation does not submit again.
                getViewModel().getUploadResult().setValue(null);
            }
        });

        getViewModel().getRfqResult().observe(this, result -> {
            if (result != null && result.getStatusCode() == 200) {
                showSuccessDialog();
            }
        });
    }

    /**
     * ViewModelProviders returns the same activity-scoped instance on every call and across
     * configuration changes, so the observers and requests share one view model.
     */
    public NewRFQViewModel getViewModel() {
        return ViewModelProviders.of(this).get(NewRFQViewModel.class);
    }

    public void openFilePicker() {
        startActivityForResult(createFilePickerIntent(), 101);
    }

    /**
     * Shows the scaled image kept by saveAvatar along with the file name, and does nothing while
     * avatarBitmap is null.
     */
    public void showAvatarPreview() {
        if (avatarBitmap != null) {
            filePreview.setImageBitmap(avatarBitmap);
            filePreview.setVisibility(View.VISIBLE);
            fileNameView.setText(fileName);
            hintView.setVisibility(View.GONE);
            fileNameView.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);
        }
    }
}
