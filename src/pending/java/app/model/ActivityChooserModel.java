/*
 * A pair of AbsSpinner endpoints with child and item lists and an owner. Identity depends only on
 * the two endpoints.
 */
package app.model;

public final class ActivityChooserModel {

    public java.util.ArrayList<ActivityChooserModel> children = new java.util.ArrayList<>();
    public java.util.ArrayList<ActivityChooserModel> items = new java.util.ArrayList<>();
    public AbsoluteLayout owner = null;
    public AbsSpinner first;
    public AbsSpinner second;

    public ActivityChooserModel(AbsSpinner from, AbsSpinner to){
        this.first = from;
        this.second = to;
    }

    @Override
    public final boolean equals(java.lang.Object other){
        if(other instanceof  ActivityChooserModel){
            ActivityChooserModel wall = (ActivityChooserModel) other;
            return wall.first.equals(this.first) && wall.second.equals(this.second);
        }
        return false;
    }

    @Override
    public final int hashCode(){
        // XOR is symmetric, so a pair and its swap hash alike, even though equals compares the
        // endpoints in order and treats them as different.
        return this.first.hashCode() ^ this.second.hashCode();
    }

    @Override
    public final java.lang.String toString(){
        // Example: endpoints at row 2, columns 1 and 4, print "Row 2: 1 <-> 4". Otherwise the
        // first endpoint's column and both rows are shown.
        if(this.first.row == this.second.row){
            return "Row " + this.first.row + ": " + this.first.column + " <-> " + this.second.column;
        }else{
            return "Col " + this.first.column + ": " + this.first.row + " <-> " + this.second.row;
        }
    }
}
