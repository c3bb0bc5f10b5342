/*
 * Turns the date chosen in a date picker into the user's birth date and saves it through the
 * fragment's UserDataPresenter as a profile update.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.presenter.AppUtilsKt;
import app.presenter2.UserDataPresenter;
import com.velvalix.app.ui.UserDataEditFragment;

import java.util.Date;

import org.threeten.bp.LocalDate;

public final class UserBirthDateListener implements DatePickerDialog.OnDateSetListener
{
  public final UserDataEditFragment fragment;

  public UserBirthDateListener(UserDataEditFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth)
  {
    UserDataEditFragment fragment = this.fragment;
    // the picker's month is zero-based
    LocalDate date = LocalDate.of(year, month + 1, dayOfMonth);
    UserDataPresenter userDataPresenter = (UserDataPresenter) fragment.presenterHolder.getPresenter();
    Date birthDate = AppUtilsKt.localDateToDate(date);
    // The presenter is looked up when the date is set, and the converted date is applied to the
    // update from buildProfileUpdate before saveProfile receives it.
    userDataPresenter.saveProfile(userDataPresenter.buildProfileUpdate().withBirthDate(birthDate));
  }
}
