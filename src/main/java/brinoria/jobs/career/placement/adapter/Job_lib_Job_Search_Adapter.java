/*
 * Lists Job_lib_Firebase_Item entries by their getItem text, reusing the filter row layout with
 * its checkbox hidden. Tapping a row sends its adapter position and item text to Call_Single_Jobs.
 */
package brinoria.jobs.career.placement.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brinoria.jobs.career.placement.R;
import brinoria.jobs.career.placement.interface_.Job_lib_My_Click_Listener;
import brinoria.jobs.career.placement.pojo.Job_lib_Firebase_Item;

public final class Job_lib_Job_Search_Adapter extends RecyclerView.Adapter<Job_lib_Job_Search_Adapter.MyViewHolder> {
  private ArrayList<Job_lib_Firebase_Item> key_list;
  private Job_lib_My_Click_Listener joblibMyClickListener;

  public Job_lib_Job_Search_Adapter(ArrayList<Job_lib_Firebase_Item> key_list, Job_lib_My_Click_Listener joblibMyClickListener) {
    this.key_list = key_list;
    this.joblibMyClickListener = joblibMyClickListener;
  }

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.job_lib_job_list_item, parent, false);
    return new MyViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(MyViewHolder holder, final int position) {
    var type = key_list.get(position);
    holder.title.setText(type.getItem());
    // INVISIBLE keeps the checkbox's space, so the title sits where it does in the filter rows.
    holder.checkbox.setVisibility(View.INVISIBLE);
    holder.itemView.setOnClickListener(view -> {
      // The item text goes in the second argument, which the filter adapter fills with its
      // load_type. String.valueOf turns a null item into "null".
      joblibMyClickListener.Call_Single_Jobs(position, String.valueOf(type.getItem()));
    });

  }

  @Override
  public int getItemCount() {
    return key_list.size();
  }


  /**
   * Holds the title and checkbox found once per inflated row.
   */
  public final class MyViewHolder extends RecyclerView.ViewHolder {
    private TextView title;
    private CheckBox checkbox;

    public MyViewHolder(View view) {
      super(view);
      title = (TextView) view.findViewById(R.id.title);
      checkbox = (CheckBox) view.findViewById(R.id.checkbox);
    }

    public final TextView getTitle() {
      return title;
    }

    public final void setTitle(TextView title) {
      this.title = title;
    }

    public final CheckBox getCheckbox() {
      return checkbox;
    }

    public final void setCheckbox(CheckBox checkbox) {
      this.checkbox = checkbox;
    }
  }

}
