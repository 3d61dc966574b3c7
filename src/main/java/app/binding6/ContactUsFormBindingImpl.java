/*
 * Binds a contact-us form to a ContactUsContract view model: it shows the company's contact
 * details, fills four read-only user fields and two editable fields (title and content) from
 * StateFlows, shows validation errors and enables the submit button. The constructor maps 21
 * binding slots, six of them included input layouts, and requests a first full rebind. setVariable
 * stores the view model and marks it dirty. A changed flow reaches onFieldChange, which sets a
 * dirty bit under the lock; executeBindings later snapshots those bits, re-reads only the affected
 * flows, re-registers their observers and pushes values into views. Text typed into the title and
 * content inputs flows back into the view model through two inverse listeners.
 */
package app.binding6;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding5.TextViewBindings;
import app.binding5.ViewCompatBindings;
import app.datastore.ClickBindingsKt;
import app.validation.ValidatedText;
import contacts.ContactUsContract;
import callback.ClickListener;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import ui.model.ImageTextBindingsKt;
import ui.model.TextSource;

import vn.com.solleno.base.model.contact.CompanyInfo;
import vn.com.solleno.base.model.contact.ContactInfo;
import vn.com.solleno.base.model.contact.UserInfoImpl;
import vn.com.solleno.hoya.R;

/**
 * Implements ClickListener.Listener so the one ClickListener it creates can route the submit
 * button's clicks back to onClick on this binding.
 */
public final class ContactUsFormBindingImpl extends FragmentContactUsBinding implements ClickListener.Listener {

    /**
     * Built in the static block before any instance exists, and handed to mapBindings so the six
     * includes inside view slot 1 come back as bindings rather than plain views.
     */
    public static final IncludedLayouts includedLayouts;

    /**
     * Pending-work bits. 1..256 are flow slots 0..8: title text, content text, title error,
     * content error, user company, contact info, user name, user email, user phone. 512 is the view
     * model and 1024 a full rebind. Bits 2048..65536 are set only on the local copy inside
     * executeBindings, to carry derived booleans. Read and written under the lock on this.
     */
    public long dirtyFlags;

    public final AppCompatTextView addressView;
    public final AppCompatTextView companyLabelView;
    /**
     * Each InputFieldsBinding is an included layout; this binding forwards invalidation, the
     * lifecycle owner and execution to each of them.
     */
    public final InputFieldsBinding companyInput;
    public final AppCompatTextView contentErrorView;
    public final InputFieldsBinding contentInput;
    public final AppCompatTextView contentLabel;
    public final InputFieldsBinding emailInput;
    public final AppCompatTextView emailLabelView;
    public final AppCompatTextView emailView;
    public final AppCompatTextView instructionView;
    public final AppCompatTextView nameLabelView;
    public final InputFieldsBinding nameInput;
    public final AppCompatTextView phoneLabelView;
    public final InputFieldsBinding phoneInput;
    public final AppCompatTextView phoneView;
    /**
     * titleInput and contentInput are the only inputs left enabled; they receive the view model's
     * text flows and write back through the inverse listeners.
     */
    public final InputFieldsBinding titleInput;
    public final AppCompatTextView titleErrorView;
    public final AppCompatTextView titleLabel;
    public final AppCompatButton submitButton;

    /**
     * Created once in the constructor and attached to submitButton on every full rebind.
     */
    public final ClickListener clickListener;

    /**
     * The inverse listeners now attached to titleInput and contentInput; null until the first full
     * rebind, then passed as the old listener on later ones so setBindingInverseListener can swap
     * them.
     */
    public PropertyChangedInverseListener boundTitleListener;
    public PropertyChangedInverseListener boundContentListener;
    /**
     * Built once in the constructor; each copies its included input's text into the matching
     * view-model flow when that binding reports a change on property id 34.
     */
    public PropertyChangedInverseListener titleInverseListener;
    public PropertyChangedInverseListener contentInverseListener;

    public ContactUsFormBindingImpl(
            final DataBindingComponent component,
            final View root
    ) {
        super(component, root);

        // Every cast below depends on this fixed slot order: slot 0 is the NestedScrollView, 1 the
        // input container, 2 to 14 the text views and button, 15 to 20 the included bindings.
        final Object[] bindings = ViewDataBinding.mapBindings(component, root, 21, includedLayouts, null);

        final NestedScrollView nestedScrollView = (NestedScrollView) bindings[0];
        // Tags only serve to locate views during mapBindings and are cleared once each view is
        // found.
        nestedScrollView.setTag(null);

        final LinearLayoutCompat inputLayout = (LinearLayoutCompat) bindings[1];
        inputLayout.setTag(null);

        final AppCompatTextView title = (AppCompatTextView) bindings[10];

        this.titleLabel = title;
        this.titleLabel.setTag(null);

        final InputFieldsBinding fullName = (InputFieldsBinding) bindings[15];

        this.nameInput = fullName;
        // Links the included binding to this one as its container.
        this.setContainedBinding(this.nameInput);

        final AppCompatTextView titleError = (AppCompatTextView) bindings[11];

        this.titleErrorView = titleError;
        this.titleErrorView.setTag(null);

        final AppCompatTextView content = (AppCompatTextView) bindings[12];

        this.contentLabel = content;
        this.contentLabel.setTag(null);

        final InputFieldsBinding phone = (InputFieldsBinding) bindings[16];

        this.phoneInput = phone;
        this.setContainedBinding(this.phoneInput);

        final AppCompatTextView contentError = (AppCompatTextView) bindings[13];

        this.contentErrorView = contentError;
        this.contentErrorView.setTag(null);

        final InputFieldsBinding email = (InputFieldsBinding) bindings[17];

        this.emailInput = email;
        this.setContainedBinding(this.emailInput);

        final AppCompatButton submit = (AppCompatButton) bindings[14];

        this.submitButton = submit;
        this.submitButton.setTag(null);

        final InputFieldsBinding company = (InputFieldsBinding) bindings[18];

        this.companyInput = company;
        this.setContainedBinding(this.companyInput);

        final InputFieldsBinding title3 = (InputFieldsBinding) bindings[19];

        this.titleInput = title3;
        this.setContainedBinding(this.titleInput);

        final InputFieldsBinding content2 = (InputFieldsBinding) bindings[20];

        this.contentInput = content2;
        this.setContainedBinding(this.contentInput);

        final AppCompatTextView textViewInstruction = (AppCompatTextView) bindings[2];

        this.instructionView = textViewInstruction;
        this.instructionView.setTag(null);

        final AppCompatTextView address = (AppCompatTextView) bindings[3];

        this.addressView = address;
        this.addressView.setTag(null);

        final AppCompatTextView emailAddress = (AppCompatTextView) bindings[4];

        this.emailView = emailAddress;
        this.emailView.setTag(null);

        final AppCompatTextView phoneNumber = (AppCompatTextView) bindings[5];

        this.phoneView = phoneNumber;
        this.phoneView.setTag(null);

        final AppCompatTextView yourName = (AppCompatTextView) bindings[6];

        this.nameLabelView = yourName;
        this.nameLabelView.setTag(null);

        final AppCompatTextView phoneNumber2 = (AppCompatTextView) bindings[7];

        this.phoneLabelView = phoneNumber2;
        this.phoneLabelView.setTag(null);

        final AppCompatTextView emailAddressLabel = (AppCompatTextView) bindings[8];

        this.emailLabelView = emailAddressLabel;
        this.emailLabelView.setTag(null);

        final AppCompatTextView yourCompany = (AppCompatTextView) bindings[9];

        this.companyLabelView = yourCompany;
        this.companyLabelView.setTag(null);

        // Stores this binding on the root view so DataBindingUtil can find it from that view
        // later.
        this.setRootTag(root);

        // Action id 1 is the only one created; onClick ignores the id.
        this.clickListener = new ClickListener(this, 1);
        // Reads the view model field at call time, so a later setVariable takes effect without
        // rebuilding the listener; with no view model, no title or no text flow, nothing is
        // written.
        this.titleInverseListener = new PropertyChangedInverseListener(34) {

            @Override
            public final void onChange() {

                final MutableStateFlow<String> titleInputText = ContactUsFormBindingImpl.this.titleInput.inputState;

                final ContactUsContract viewModel = ContactUsFormBindingImpl.this.viewModel;

                final ValidatedText title = viewModel != null ? viewModel.getTitle() : null;

                final MutableStateFlow titleText = title != null ? title.text : null;

                if (titleText != null) {
                    titleText.setValue(titleInputText.getValue());
                }
            }
        };
        // Same for contentInput and the view model's message flow.
        this.contentInverseListener = new PropertyChangedInverseListener(34) {

            @Override
            public final void onChange() {

                final MutableStateFlow<String> contentInputText = ContactUsFormBindingImpl.this.contentInput.inputState;

                final ContactUsContract viewModel = ContactUsFormBindingImpl.this.viewModel;

                final ValidatedText message = viewModel != null ? viewModel.getMessageText() : null;

                final MutableStateFlow messageText = message != null ? message.text : null;

                if (messageText != null) {
                    // Writes the input's value even when it equals the flow's; a MutableStateFlow
                    // ignores an equal value, so no extra change is emitted.
                    messageText.setValue(contentInputText.getValue());
                }
            }
        };

        // invalidateAll right after overwrites this with 1024, the full-rebind bit alone, also
        // invalidates the six includes and schedules the first executeBindings.
        this.dirtyFlags = -1L;
        this.invalidateAll();
    }

    /**
     * Only submitButton is wired here. It submits the form; without a view model it does nothing.
     */
    @Override
    public final void onClick(final int actionId, final View v) {

        // Read at click time rather than captured, so the view model current at the click receives
        // the submit.
        final ContactUsContract viewModel = this.viewModel;

        if (viewModel == null) {
            return;
        }

        viewModel.submit();
    }

    @Override
    public final void executeBindings() {
        long flags;

        // Snapshot and reset happen together under the lock, so a bit set by onFieldChange during
        // this pass stays for the next pass instead of being lost.
        synchronized (this) {

            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Read once; every flow below comes from this instance even if setVariable runs mid-pass.
        final ContactUsContract viewModel = this.viewModel;

        // Locals keep their null or false defaults unless their block's mask matches; each view
        // update below is guarded by a mask contained in the mask of the block that computed its
        // value.
        TextSource titleError = null;
        MutableStateFlow titleText = null;
        ValidatedText title;
        String titleValue;
        boolean titleErrorVisible;
        boolean titleErrorMissing;
        boolean contentErrorVisible;
        String phone;
        boolean phoneVisible;
        MutableStateFlow<String> userPhone;
        MutableStateFlow<String> userEmail;
        MutableStateFlow<String> userName;
        String email;
        String address;
        MutableStateFlow contentErrorFlow;
        ValidatedText content;
        TextSource contentError;
        String contentValue;
        TextSource instruction;
        MutableStateFlow contentText;
        MutableStateFlow<String> userCompany;

        // 2047 covers all nine flow slots plus the view-model and full-rebind bits, so with no bit
        // set the whole value phase is skipped.
        if ((flags & 2047L) != 0L) {

            // 1546 is 1024 + 512 + 8 + 2: a full rebind, a new view model, or a change in the
            // content error or content text flow.
            if ((flags & 1546L) != 0L) {

                if (viewModel != null) {

                    content = viewModel.getMessageText();

                } else content = null;

                if ((flags & 1538L) != 0L) {

                    contentText = content != null ? content.text : null;

                    // Registration is redone each pass so the observer follows a replaced view
                    // model or message flow.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, contentText);

                    contentValue = contentText != null ? (String) contentText.getValue() : null;

                } else {

                    contentText = null;
                    contentValue = null;
                }

                if ((flags & 1544L) != 0L) {

                    contentErrorFlow = content != null ? content.error : null;

                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, contentErrorFlow);

                    contentError = contentErrorFlow != null ? (TextSource) contentErrorFlow.getValue() : null;

                    // The error view is shown exactly when the error flow holds a non-null
                    // TextSource, and that same value becomes its text.
                    contentErrorVisible = contentError != null;

                } else {

                    contentErrorFlow = null;
                    contentError = null;
                    contentErrorVisible = false;
                }

            } else {

                content = null;
                contentErrorFlow = null;
                contentError = null;
                contentText = null;
                contentValue = null;
                contentErrorVisible = false;
            }

            // 2032 is 1024 + 512 plus the contact-info bit 32 and the four user-field bits 16, 64,
            // 128 and 256.
            if ((flags & 2032L) != 0L) {

                StateFlow<ContactInfo> contactInfoFlow;

                if (viewModel != null) {

                    contactInfoFlow = viewModel.getContactInfo();

                } else contactInfoFlow = null;

                // The contact info flow is slot 5 (bit 32). Every user-field mask includes 32,
                // because a new ContactInfo brings new user flows.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, contactInfoFlow);

                final ContactInfo contactInfo = contactInfoFlow != null ? contactInfoFlow.getValue() : null;

                // 1568 is the contact-info bit with the view-model and full-rebind bits;
                // instruction and company details depend on nothing else.
                if ((flags & 1568L) != 0L) {

                    CompanyInfo company;

                    if (contactInfo != null) {

                        instruction = contactInfo.getContactInstruction();
                        company = contactInfo.getCompany();

                    } else {

                        instruction = null;
                        company = null;
                    }

                    // A missing company leaves address, phone and email null, and they reach
                    // setText as null.
                    if (company != null) {

                        address = company.getAddress();
                        phone = company.getPhone();
                        email = company.getEmail();

                    } else {

                        email = null;
                        address = null;
                        phone = null;
                    }

                    // Only an empty string hides the phone view: phone "" gives phoneEmpty true
                    // and phoneVisible false, while a null phone gives phoneEmpty false and keeps
                    // the view visible.
                    boolean phoneEmpty = phone != null ? phone.isEmpty() : false;

                    phoneVisible = !phoneEmpty;

                } else {

                    instruction = null;
                    email = null;
                    address = null;
                    phone = null;
                    phoneVisible = false;
                }

                // Each user flow below is fetched and re-registered only when its own bit, the
                // contact-info bit, the view model or a full rebind is dirty; a change in the user
                // email flow alone sets 128, which matches 1696 but not 1584, 1632 or 1824.
                final UserInfoImpl user = contactInfo != null ? contactInfo.getUser() : null;

                if ((flags & 1584L) != 0L) {

                    // UserInfoImpl exposes its MutableStateFlows typed as StateFlow; the included
                    // fields take them as their (disabled, so never written) input state.
                    userCompany = user != null ? (MutableStateFlow<String>) user.getCompany() : null;

                    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, userCompany);

                    if (userCompany != null) {

                        // the value is read here but only the flow itself is bound
                        userCompany.getValue();
                    }

                } else userCompany = null;

                if ((flags & 1632L) != 0L) {

                    userName = user != null ? (MutableStateFlow<String>) user.getName() : null;

                    ViewDataBindingKtx.updateStateFlowRegistration(this, 6, userName);

                    if (userName != null) {

                        userName.getValue();
                    }

                } else userName = null;

                if ((flags & 1696L) != 0L) {

                    userEmail = user != null ? (MutableStateFlow<String>) user.getEmail() : null;

                    ViewDataBindingKtx.updateStateFlowRegistration(this, 7, userEmail);

                    if (userEmail != null) {

                        userEmail.getValue();
                    }

                } else userEmail = null;

                if ((flags & 1824L) != 0L) {

                    userPhone = user != null ? (MutableStateFlow<String>) user.getPhone() : null;

                    ViewDataBindingKtx.updateStateFlowRegistration(this, 8, userPhone);

                    if (userPhone != null) {

                        userPhone.getValue();
                    }

                } else userPhone = null;

            } else {

                userPhone = null;
                userCompany = null;
                userName = null;
                userEmail = null;
                instruction = null;
                email = null;
                address = null;
                phone = null;
                phoneVisible = false;
            }

            // 1551 is 1024 + 512 + 8 + 4 + 2 + 1: the four title and content slots, since the
            // submit state depends on all four flows.
            if ((flags & 1551L) != 0L) {

                title = viewModel != null ? viewModel.getTitle() : null;

                if ((flags & 1537L) != 0L) {

                    titleText = title != null ? title.text : null;

                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, titleText);

                    titleValue = titleText != null ? (String) titleText.getValue() : null;

                } else {

                    titleText = null;
                    titleValue = null;
                }

                // Unlike the title text, the title error flow is re-registered on every pass
                // through this block, because the submit logic below needs its value whenever any
                // of the four slots changed.
                final MutableStateFlow titleErrorFlow = title != null ? title.error : null;

                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, titleErrorFlow);

                if (titleErrorFlow != null) {

                    titleError = (TextSource) titleErrorFlow.getValue();
                }

                titleErrorMissing = titleError == null;

                if ((flags & 1551L) != 0L) {

                    // Bits 65536 and 32768 live only in this local copy and record whether the
                    // title has no error; 65536 opens the title-text check below.
                    flags |= titleErrorMissing ? 65536L : 32768L;
                }

                if ((flags & 1540L) != 0L) {

                    titleErrorVisible = titleError != null;

                } else titleErrorVisible = false;

            } else {

                title = null;
                titleValue = null;
                titleErrorVisible = false;
                titleErrorMissing = false;
                titleError = null;
            }

        } else {

            email = null;
            address = null;
            userName = null;
            title = null;
            titleError = null;
            userPhone = null;
            userEmail = null;
            userCompany = null;
            instruction = null;
            contentErrorFlow = null;
            contentError = null;
            contentText = null;
            contentValue = null;
            content = null;
            titleValue = null;
            phone = null;
            contentErrorVisible = false;
            titleErrorVisible = false;
            titleErrorMissing = false;
            phoneVisible = false;
        }

        // The submit state is a chain through local bits: no title error (65536), then a non-empty
        // title (16384), then no content error (4096), then a non-empty content; each stage reads
        // its flow only when the stage before it passed.
        boolean titleFilled;

        // The title text is fetched again here because the earlier fetch ran only under 1537,
        // while this path also runs on a content-only change; re-registering slot 0 keeps the
        // observer on the current flow.
        if ((flags & 65536L) != 0L) {

            if (title != null) {

                titleText = title.text;
            }

            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, titleText);

            if (titleText != null) {

                titleValue = (String) titleText.getValue();
            }

            // A null title value counts as not empty, so titleFilled is true for null; only a
            // non-null empty string makes it false.
            boolean titleEmpty = titleValue != null ? titleValue.isEmpty() : false;

            titleFilled = !titleEmpty;

        } else titleFilled = false;

        if ((flags & 1551L) != 0L) {

            // A title error clears titleFilled, so 16384 is set only when the title has no error
            // and is not empty.
            if (!titleErrorMissing) {

                titleFilled = false;
            }

            if ((flags & 1551L) != 0L) {

                flags |= titleFilled ? 16384L : 8192L;
            }

        } else titleFilled = false;

        boolean contentErrorMissing;

        // The message is re-read here because the earlier block may have skipped it.
        if ((flags & 16384L) != 0L) {

            if (viewModel != null) {
                content = viewModel.getMessageText();
            }

            if (content != null) {

                contentErrorFlow = content.error;
            }

            ViewDataBindingKtx.updateStateFlowRegistration(this, 3, contentErrorFlow);

            if (contentErrorFlow != null) {

                contentError = (TextSource) contentErrorFlow.getValue();
            }

            contentErrorMissing = contentError == null;

        } else contentErrorMissing = false;

        if ((flags & 1551L) != 0L) {

            // A title that failed either check clears contentErrorMissing, so 4096 means the title
            // passed and the content has no error.
            if (!titleFilled) {

                contentErrorMissing = false;
            }

            if ((flags & 1551L) != 0L) {

                flags |= contentErrorMissing ? 4096L : 2048L;
            }

        } else contentErrorMissing = false;

        boolean contentFilled;

        // Content text is fetched as the title text was above; with no view model it falls back to
        // the message read earlier, and a null content value also counts as filled.
        if ((flags & 4096L) != 0L) {

            final ValidatedText message = viewModel != null ? viewModel.getMessageText() : content;

            if (message != null) {

                contentText = message.text;
            }

            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, contentText);

            if (contentText != null) {

                contentValue = (String) contentText.getValue();
            }

            boolean contentEmpty = contentValue != null ? contentValue.isEmpty() : false;

            contentFilled = !contentEmpty;

        } else contentFilled = false;

        final long submitFlags = flags & 1551L;

        // Parses as (submitFlags != 0 && contentErrorMissing) ? contentFilled : false. Example:
        // title "Hi" and message "Thanks", both without error, set 65536, 16384 and 4096 and give
        // contentFilled true, so the button is enabled; message "" reaches 4096 but gives
        // contentFilled false, so it is disabled.
        final boolean submitEnabled = submitFlags != 0L && contentErrorMissing ? contentFilled : false;

        // Only a full rebind sets the fixed parts: label texts, hints, the disabled state of the
        // four user fields, the content field's input type and three-line minimum, the submit
        // click handler and the inverse listeners.
        if ((flags & 1024L) != 0L) {

            // bindObligatory receives true for every label except the company one.
            TextViewBindings.bindObligatory(this.titleLabel, true, this.titleLabel.getResources().getString(R.string.label_title));

            this.nameInput.setDisable(true);
            this.nameInput.setHintContent(this.getRoot().getResources().getString(R.string.hint_type_something));

            TextViewBindings.bindObligatory(this.contentLabel, true, this.contentLabel.getResources().getString(R.string.label_content));

            this.phoneInput.setDisable(true);
            this.phoneInput.setHintContent(this.getRoot().getResources().getString(R.string.hint_type_something));

            this.emailInput.setDisable(true);
            this.emailInput.setHintContent(this.getRoot().getResources().getString(R.string.hint_type_something));

            // The ClickListener passed here calls back to onClick on this binding.
            ClickBindingsKt.setOnSafeClick(this.submitButton, this.clickListener);

            this.companyInput.setDisable(true);
            this.companyInput.setHintContent(this.getRoot().getResources().getString(R.string.hint_type_something));

            this.titleInput.setHintContent(this.getRoot().getResources().getString(R.string.hint_type_something));
            // Passes the previously attached listener, null on the first pass, with the new one so
            // the old one is detached before the new one is attached to titleInput.
            this.setBindingInverseListener(this.titleInput, this.boundTitleListener, this.titleInverseListener);

            this.contentInput.setContentInputType(147457);
            this.contentInput.setContentMinLines(3);
            this.contentInput.setHintContent(this.getRoot().getResources().getString(R.string.hint_type_something));
            this.setBindingInverseListener(this.contentInput, this.boundContentListener, this.contentInverseListener);

            TextViewBindings.bindObligatory(this.nameLabelView, true, this.nameLabelView.getResources().getString(R.string.label_your_name));

            TextViewBindings.bindObligatory(this.phoneLabelView, true, this.phoneLabelView.getResources().getString(R.string.label_phone_number));

            TextViewBindings.bindObligatory(this.emailLabelView, true, this.emailLabelView.getResources().getString(R.string.label_email_address));

            TextViewBindings.bindObligatory(this.companyLabelView, false, this.companyLabelView.getResources().getString(R.string.label_your_company));
        }

        // The read-only inputs receive the user flows themselves rather than their values; a new
        // value in the name flow sets bit 64, which matches 1632 and hands the flow to nameInput
        // again.
        if ((flags & 1632L) != 0L) {

            this.nameInput.setInputState(userName);
        }

        if ((flags & 1540L) != 0L) {

            ImageTextBindingsKt.setText(this.titleErrorView, titleError);
            ViewCompatBindings.bindVisibility(this.titleErrorView, titleErrorVisible);
        }

        if ((flags & 1824L) != 0L) {

            this.phoneInput.setInputState(userPhone);
        }

        if ((flags & 1544L) != 0L) {

            ImageTextBindingsKt.setText(this.contentErrorView, contentError);
            ViewCompatBindings.bindVisibility(this.contentErrorView, contentErrorVisible);
        }

        if ((flags & 1696L) != 0L) {

            this.emailInput.setInputState(userEmail);
        }

        // Uses the same 1551 mask as the submit chain, so the enabled state is refreshed whenever
        // any title or content flow changed.
        if (submitFlags != 0L) {

            ViewCompatBindings.bindEnabled(this.submitButton, submitEnabled);
        }

        if ((flags & 1584L) != 0L) {

            this.companyInput.setInputState(userCompany);
        }

        // titleInput gets the view model's title flow itself as its input state; typed changes
        // reach the view model through titleInverseListener.
        if ((flags & 1537L) != 0L) {

            this.titleInput.setInputState(titleText);
        }

        if ((flags & 1538L) != 0L) {

            this.contentInput.setInputState(contentText);
        }

        // phoneView's text and visibility are set together under the contact-info mask, so a
        // changed phone always refreshes both.
        if ((flags & 1568L) != 0L) {

            ImageTextBindingsKt.setText(this.instructionView, instruction);
            TextViewBindingAdapter.setText(this.addressView, address);
            TextViewBindingAdapter.setText(this.emailView, email);
            TextViewBindingAdapter.setText(this.phoneView, phone);
            ViewCompatBindings.bindVisibility(this.phoneView, phoneVisible);
        }

        // Recorded after the listeners are attached so the next full rebind passes them as the old
        // listeners to detach.
        if ((flags & 1024L) != 0L) {

            this.boundTitleListener = this.titleInverseListener;
            this.boundContentListener = this.contentInverseListener;
        }

        // Included bindings run after this one has handed them their input states, so each sees
        // the flows set in this pass.
        executeBindingsOn(this.nameInput);
        executeBindingsOn(this.phoneInput);
        executeBindingsOn(this.emailInput);
        executeBindingsOn(this.companyInput);
        executeBindingsOn(this.titleInput);
        executeBindingsOn(this.contentInput);
    }

    @Override
    public final boolean hasPendingBindings() {

        // Checks its own bits under the lock, then each include in turn, stopping at the first
        // with pending work.
        synchronized (this) {

            if (this.dirtyFlags != 0L) return true;
        }

        if (this.nameInput.hasPendingBindings()) return true;
        if (this.phoneInput.hasPendingBindings()) return true;
        if (this.emailInput.hasPendingBindings()) return true;
        if (this.companyInput.hasPendingBindings()) return true;
        if (this.titleInput.hasPendingBindings()) return true;
        return this.contentInput.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {

        synchronized (this) {

            // Assigns rather than ORs, so pending flow bits are replaced; every mask in
            // executeBindings includes 1024, so nothing pending is lost.
            this.dirtyFlags = 1024L;
        }

        this.nameInput.invalidateAll();
        this.phoneInput.invalidateAll();
        this.emailInput.invalidateAll();
        this.companyInput.invalidateAll();
        this.titleInput.invalidateAll();
        this.contentInput.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(
            final int localFieldId,
            final Object localFieldRef,
            final int fieldId
    ) {

        // Local field n sets bit 1 << n; for example, slot 5 (contact info) sets 32. Only fieldId 0
        // marks anything; other ids return false.
        switch (localFieldId) {

            case 0:

                if (fieldId != 0) return false;

                synchronized (this) {

                    this.dirtyFlags |= 1L;
                }

                // Returning true tells the caller this binding needs a rebind.
                return true;

            case 1:

                if (fieldId != 0) return false;

                synchronized (this) {

                    this.dirtyFlags |= 2L;
                }

                return true;

            case 2:

                if (fieldId != 0) return false;

                synchronized (this) {

                    this.dirtyFlags |= 4L;
                }

                return true;

            case 3:

                if (fieldId != 0) return false;

                synchronized (this) {

                    this.dirtyFlags |= 8L;
                }

                return true;

            case 4:

                if (fieldId != 0) return false;

                synchronized (this) {

                    this.dirtyFlags |= 16L;
                }

                return true;

            case 5:

                if (fieldId != 0) return false;

                synchronized (this) {

                    this.dirtyFlags |= 32L;
                }

                return true;

            case 6:

                if (fieldId != 0) return false;

                synchronized (this) {

                    this.dirtyFlags |= 64L;
                }

                return true;

            case 7:

                if (fieldId != 0) return false;

                synchronized (this) {

                    this.dirtyFlags |= 128L;
                }

                return true;

            case 8:

                if (fieldId != 0) return false;

                synchronized (this) {

                    this.dirtyFlags |= 256L;
                }

                return true;

            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner owner) {
        // The owner is passed to each include so their flow observers follow the same lifecycle as
        // this binding's.
        super.setLifecycleOwner(owner);

        this.nameInput.setLifecycleOwner(owner);
        this.phoneInput.setLifecycleOwner(owner);
        this.emailInput.setLifecycleOwner(owner);
        this.companyInput.setLifecycleOwner(owner);
        this.titleInput.setLifecycleOwner(owner);
        this.contentInput.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(
            final int varId,
            final Object variable
    ) {

        final boolean value = true;

        // Only variable id 35 is accepted; any other id returns false and leaves the view model
        // untouched, and a non-null value of another type fails the cast below.
        if (35 != varId) return false;

        this.viewModel = (ContactUsContract) variable;

        synchronized (this) {

            // Bit 512 is in every mask that updates views, so a new view model recomputes all
            // flows and re-registers every observer; only the fixed parts under 1024 are not
            // redone.
            this.dirtyFlags |= 512L;
        }

        // Notifies this binding's property observers under the same id.
        this.notifyPropertyChanged(35);

        super.requestRebind();

        return value;
    }

    static {

        // 21 matches the slot count given to mapBindings.
        includedLayouts = new IncludedLayouts(21);

        // All six includes use the same layout inside view slot 1, at slots 15 to 20 in the order
        // the constructor casts them: name, phone, email, company, title, content.
        includedLayouts.setIncludes(1, new String[]{
                "layout_input_contact_us",
                "layout_input_contact_us",
                "layout_input_contact_us",
                "layout_input_contact_us",
                "layout_input_contact_us",
                "layout_input_contact_us",
        }, new int[]{
                15, 16, 17, 18, 19, 20
        }, new int[]{
                R.layout.layout_input_contact_us,
                R.layout.layout_input_contact_us,
                R.layout.layout_input_contact_us,
                R.layout.layout_input_contact_us,
                R.layout.layout_input_contact_us,
                R.layout.layout_input_contact_us,
        });
    }
}
