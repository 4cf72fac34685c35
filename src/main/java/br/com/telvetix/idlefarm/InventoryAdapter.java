package br.com.telvetix.idlefarm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Shows one grid cell per distinct item entry; the quantity is not displayed here.
 */
class InventoryAdapter extends ArrayAdapter<Item> {

    public InventoryAdapter(Context context, List<Item> items) {
        super(context, R.layout.item_inventory, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	// Get the data item for this position
    	Item product = getItem(position);
    	// Check if an existing view is being reused, otherwise inflate the view
    	if (convertView == null) {
    		// Inflates only when no recycled view is offered; otherwise the view is reused and
    		// fully overwritten.
    		convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.item_inventory, parent, false);
    	}
    	// Lookup view for data population
    	ImageView icon = (ImageView) convertView.findViewById(R.id.item_image);
		// Both the image and the text are set every time, because a recycled view still holds the
		// previous item's data.
		icon.setImageResource(product.getPictureId());
    	TextView text = (TextView) convertView.findViewById(R.id.item_footer);

		text.setText(product.getName());
    	// Return the completed view to render on screen
    	return convertView;
    }
}
