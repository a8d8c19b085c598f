/*
 * Lists announcements that have already played, reusing the upcoming-schedule tab layout and
 * adapter type. Each load is served by a DAO holder opened in onCreate and closed in onDestroy.
 * Loading runs createPlayedAnnounceData and then changeDisplay, and happens on view creation, on
 * every resume and when notifyAnnounceDataChange is called.
 */
package com.ixvano.android.voicetranslation.activity.announceTimer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.adapter.AnnounceTimerLatestAdapter;
import com.ixvano.android.voicetranslation.database.dao.AnnounceScheduleDAO;
import com.ixvano.android.voicetranslation.database.dao.DAOHolder;
import com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData;
import com.ixvano.android.voicetranslation.databinding.FragmentAnnounceTimerLatestTabContentsBinding;

import java.util.List;

public class AnnounceTimerPlayedFragment extends Fragment {

  private FragmentAnnounceTimerLatestTabContentsBinding binding;

  /**
   * Package-private, unlike the other fields, so classes in this package can reach it directly.
   */
  AnnounceTimerLatestAdapter announceTimerPlayedAdapter;

  private DAOHolder holder;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    holder = new DAOHolder();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    binding = FragmentAnnounceTimerLatestTabContentsBinding.inflate(inflater, container, false);

    announceTimerPlayedAdapter = new AnnounceTimerLatestAdapter(getContext());
    binding.latestAnnounceList.setAdapter(announceTimerPlayedAdapter);

    changeDisplay(createPlayedAnnounceData());
    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();

    changeDisplay(createPlayedAnnounceData());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    holder.close();
  }

  private List<AnnounceScheduleData> createPlayedAnnounceData() {
    AnnounceScheduleDAO dao = holder.get(AnnounceScheduleDAO.class);
    // Empty and null results both become null, so changeDisplay shows the played-empty text when
    // there are zero rows.
    List<AnnounceScheduleData> list = dao.findPlayed();
    if (list == null || list.size() == 0) {
      return null;
    }

    return list;
  }

  private void changeDisplay(List<AnnounceScheduleData> data) {
    if (data != null) {
      binding.noLatestAnnounceText.setVisibility(View.GONE);
      binding.latestAnnounceList.setVisibility(View.VISIBLE);
      announceTimerPlayedAdapter.clear();
      // Rows are added here before the change notice, which is the reverse of the schedule tab's
      // order.
      announceTimerPlayedAdapter.addAll(data);
      announceTimerPlayedAdapter.notifyDataSetChanged();
    } else {
      // The shared layout's empty text is replaced with the played-empty string each time the list
      // is empty.
      binding.noLatestAnnounceText.setText(R.string.announce_setting_played_empty);
      binding.noLatestAnnounceText.setVisibility(View.VISIBLE);
      binding.latestAnnounceList.setVisibility(View.GONE);
    }
  }

  /**
   * Like the schedule tab's hook, this needs the view to be created first. The extra
   * notifyDataSetChanged repeats the one changeDisplay already sends when data exists.
   */
  public void notifyAnnounceDataChange() {
    List<AnnounceScheduleData> list = createPlayedAnnounceData();
    changeDisplay(list);
    announceTimerPlayedAdapter.notifyDataSetChanged();
  }
}
