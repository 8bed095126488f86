package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.BaseActivity;

import dagger.android.DispatchingAndroidInjector;

import java.util.concurrent.Executor;

/** Base of the app's fragments: the members BaseFragmentInjector writes and a few UI helpers. */
public class BaseFragment extends Fragment {
  public DispatchingAndroidInjector<Fragment> androidInjector;
  public ViewModelFactory viewModelFactory;
  public Executor executor;
  public DownloadDao downloadDao;

  /** The bottom sheet the fragment is shown in; its host sets sheet. */
  public final SheetHolder sheetHolder = new SheetHolder();

  /** Fragments of the injector maps get their members here, before they are created. */
  @Override
  public void onAttach(Context context) {
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  public void showLoading() {
    FragmentActivity activity = getActivity();
    if (activity instanceof BaseActivity) {
      ((BaseActivity) activity).showLoadingDialog();
    }
  }

  public void hideLoading() {
    FragmentActivity activity = getActivity();
    if (activity instanceof BaseActivity) {
      ((BaseActivity) activity).dismissDialog();
    }
  }

  public void showToast(String message) {
    if (getContext() != null) {
      Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
  }

  /** Takes this fragment off the screen. */
  public void dismissMenu() {
    if (isAdded()) {
      getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
  }

  public static class SheetHolder {
    public Sheet sheet = expanded -> { };
  }

  public interface Sheet {
    void setExpanded(boolean expanded);
  }
}
