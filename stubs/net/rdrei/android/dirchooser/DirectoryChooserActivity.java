// Stand-in for net.rdrei.android.dirchooser.DirectoryChooserActivity (dirchooser 3.2, which needs the
// old support library): browse folders from external storage, create one, and return the chosen
// path as "selected_dir" with result code 1.
package net.rdrei.android.dirchooser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DirectoryChooserActivity extends Activity {

    public static final String EXTRA_CONFIG = "config";
    public static final int RESULT_CODE_DIR_SELECTED = 1;
    public static final String RESULT_SELECTED_DIR = "selected_dir";

    private DirectoryChooserConfig config;
    private File current;
    private final List<File> folders = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView pathView;
    private Button selectButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the config as a Serializable extra, while the library's config is Parcelable. A
        // missing config falls back to the defaults here, whereas the library's activity throws
        // IllegalArgumentException.
        config = (DirectoryChooserConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        if (config == null) {
            config = DirectoryChooserConfig.builder().build();
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        pathView = new TextView(this);
        root.addView(pathView);

        final EditText newName = new EditText(this);
        newName.setText(config.newDirectoryName);
        newName.setEnabled(config.allowNewDirectoryNameModification);
        root.addView(newName);
        Button createButton = new Button(this);
        createButton.setText("New folder");
        createButton.setOnClickListener(v -> {
            File dir = new File(current, newName.getText().toString().trim());
            if (dir.isDirectory() || dir.mkdirs()) {
                open(dir);
            }
        });
        root.addView(createButton);

        selectButton = new Button(this);
        selectButton.setText(android.R.string.ok);
        selectButton.setOnClickListener(v -> {
            setResult(RESULT_CODE_DIR_SELECTED, new Intent().putExtra(RESULT_SELECTED_DIR, current.getAbsolutePath()));
            finish();
        });
        root.addView(selectButton);

        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> open(folders.get(position)));
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        open(Environment.getExternalStorageDirectory());
    }

    /**
     * Shows dir's subfolders, with ".." first when it has a parent.
     */
    private void open(File dir) {
        current = dir;
        pathView.setText(dir.getAbsolutePath());
        selectButton.setEnabled(config.allowReadOnlyDirectory || dir.canWrite());
        folders.clear();
        adapter.clear();
        if (dir.getParentFile() != null) {
            folders.add(dir.getParentFile());
            adapter.add("..");
        }
        File[] children = dir.listFiles(File::isDirectory);
        if (children != null) {
            List<File> sorted = new ArrayList<>();
            Collections.addAll(sorted, children);
            Collections.sort(sorted);
            for (File child : sorted) {
                folders.add(child);
                adapter.add(child.getName());
            }
        }
    }
}
