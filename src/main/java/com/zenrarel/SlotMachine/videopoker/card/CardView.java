/*
 * Fragment that draws one card: a back image, and a face with a rank label, a small and a big suit
 * image and a face image, switched by FlipAnimation. onCreateView inflates the layout, loads the
 * rank and suit drawables once, sizes every subview from the measured card height after layout,
 * and wires a transparent button that toggles the held overlay. The owner fills the face with
 * setupCardViewWithCard, then flips it with openCard and closeCardWithShouldAnimateIdentifier.
 * Hold taps go through the CardViewDelegate, which can refuse them and is told the new held state.
 * The other public methods look up views through getView(), so they need the view to be created
 * first.
 */
package com.zenrarel.SlotMachine.videopoker.card;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.FlipAnimation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class CardView extends Fragment {

	View rootLayout;
	/**
	 * Must be non-null by the time a card is tapped, because holdButtonClicked calls
	 * shouldHoldCard on it first.
	 */
	public CardViewDelegate cardViewDelegate;
	View cardBack;
	View cardFace;

	/**
	 * Rank drawn as a joker: setupRank shows its image from faceCardImageHashMap and hides both
	 * suit images.
	 */
	public Card.RANK jokerRank;

	/**
	 * Indexed by rank value minus one, so TWO (1) gives "2" and ACE (13) gives "A"; JOKER_RANK (0)
	 * has no entry and is skipped by setupRank.
	 */
	private ArrayList<String> rankTextArray = new ArrayList<String>(Arrays.asList("2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K", "A"));

	/**
	 * Holds only JACK, QUEEN, KING and TWO, where TWO maps to the deuces-wild joker icon.
	 */
	private HashMap<Card.RANK, Drawable> faceCardImageHashMap;
	private HashMap<Card.SUIT, Drawable> suitImageHashMap;

	public CardView() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.card_view, container, false);

		this.rootLayout = view;

		this.cardBack = view.findViewById(R.id.closedCardImageView);
		this.cardFace = view.findViewById(R.id.normalCardView);

		// Both maps are filled on the first onCreateView only; if the view is created again, the
		// drawables already loaded are reused.
		if (this.faceCardImageHashMap == null) {
			this.faceCardImageHashMap = new HashMap<Card.RANK, Drawable>();
			this.faceCardImageHashMap.put(Card.RANK.JACK, getResources().getDrawable(R.drawable.jack));
			this.faceCardImageHashMap.put(Card.RANK.QUEEN, getResources().getDrawable(R.drawable.queen));
			this.faceCardImageHashMap.put(Card.RANK.KING, getResources().getDrawable(R.drawable.king));
			this.faceCardImageHashMap.put(Card.RANK.TWO, getResources().getDrawable(R.drawable.minigame_video_poker_deuces_wild_joker_icon));

			this.suitImageHashMap = new HashMap<Card.SUIT, Drawable>();
			this.suitImageHashMap.put(Card.SUIT.CLUB, getResources().getDrawable(R.drawable.clubs));
			this.suitImageHashMap.put(Card.SUIT.DIAMOND, getResources().getDrawable(R.drawable.diamond));
			this.suitImageHashMap.put(Card.SUIT.HEARTS, getResources().getDrawable(R.drawable.hearts));
			this.suitImageHashMap.put(Card.SUIT.SPADE, getResources().getDrawable(R.drawable.spade));
		}

		// once the view is laid out, size the subviews relative to the
		// measured card height
		view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			// Starts at -1, which no measured height equals, so the first layout pass always sizes
			// the subviews.
			int sizedForHeight = -1;

			// Resizing asks for another layout pass, so sizes are recomputed only when the height
			// has changed since the last pass.
			@SuppressWarnings("deprecation")
			@SuppressLint({ "NewApi", "CutPasteId" })
			@Override
			public void onGlobalLayout() {

				// Obtains the current view height
				int height = getView().getMeasuredHeight();
				if (height == sizedForHeight) return;
				sizedForHeight = height;

				TextView rankLabel = (TextView) getView().findViewById(R.id.rankLabel);

				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

				// The top and left margins of the rank label can both be
				// calculated using the height of the card view
				int rankLabelMargin = (height * 6) / 100;
				// For a 300 px card, the left margin is 18 px and the top margin is 6 px.
				int rankLabeltopMargin = (height * 2) / 100;
				params.setMargins(rankLabelMargin, rankLabeltopMargin, 0, 0);
				rankLabel.setLayoutParams(params);
				// We can also set the text size according to the height
				// of the card view

				int multiplier = getResources().getInteger(R.integer.card_view_text_size);
				// The label scales with height times the integer resource, divided by 80; for
				// example, a height of 300 and a multiplier of 4 give 1200 / 80 = 15 sp.
				float textsize = (float) (Math.ceil(height * multiplier) / 80.0);
				rankLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);

				// size the suit and face images relative to the height

				ImageView smallSuitImageView = (ImageView) getView().findViewById(R.id.smallSuitImageView);
				// A quarter of the height, so 75 px square on a 300 px card.
				int smallSuitHeightAndWidth = (height * 25) / 100;
				RelativeLayout.LayoutParams smallSuitImageViewParams = new RelativeLayout.LayoutParams(smallSuitHeightAndWidth, smallSuitHeightAndWidth);
				smallSuitImageViewParams.setMargins(0, (height * 5) / 100, 0, 0);
				smallSuitImageViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				smallSuitImageView.setLayoutParams(smallSuitImageViewParams);

				ImageView bigSuitImageView = (ImageView) getView().findViewById(R.id.bigSuitImageView);
				int bigSuitHeightAndWidth = (height * 60) / 100;
				RelativeLayout.LayoutParams bigSuitImageViewParams = new RelativeLayout.LayoutParams(bigSuitHeightAndWidth, bigSuitHeightAndWidth);
				// On a 300 px card the big suit image is 180 px square, with a 120 px top margin
				// and a 30 px bottom margin.
				int bigSuitMarginTop = (height * 40) / 100;
				int bigSuitMarginbottom = (height * 10) / 100;
				bigSuitImageViewParams.setMargins(0, bigSuitMarginTop, 0, bigSuitMarginbottom);
				bigSuitImageViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				bigSuitImageView.setLayoutParams(bigSuitImageViewParams);

				ImageView faceCardImageView = (ImageView) getView().findViewById(R.id.faceCardImageView);
				// Same square and top margin as the big suit image, so both fill one spot;
				// setupRank makes only one of them visible.
				RelativeLayout.LayoutParams faceCardImageViewParams = new RelativeLayout.LayoutParams(bigSuitHeightAndWidth, bigSuitHeightAndWidth);
				faceCardImageViewParams.setMargins(0, bigSuitMarginTop, 0, 0);
				faceCardImageViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				faceCardImageView.setLayoutParams(faceCardImageViewParams);

				Button heldButton = (Button) getView().findViewById(R.id.heldTextButton);
				// Fills the width and 22% of the height, so 66 px tall on a 300 px card.
				RelativeLayout.LayoutParams heldButtonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (height * 22) / 100);
				heldButton.setLayoutParams(heldButtonParams);

				// The one-argument setTextSize uses sp; this scales by height times the resource
				// over 100, unlike the rank label's division by 80.
				heldButton.setTextSize((height * getResources().getInteger(R.integer.card_view_text_size)) / 100);

			}

		});

		Button transparentButton = (Button) view.findViewById(R.id.transparentButton);
		// Starts disabled so a face-down card can't be held; openCard enables it and closing
		// disables it again.
		transparentButton.setEnabled(false);
		transparentButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CustomAudioManager.getInstance().playSoundClip(R.raw.card_hold_sound);
				holdButtonClicked(v);
			}
		});

		return view;
	}

	public void setCardBackImage(Drawable drawable) {
		ImageView backgImageView = (ImageView) getView().findViewById(R.id.closedCardImageView);
		backgImageView.setImageDrawable(drawable);
	}

	public void setupCardViewWithCard(Card card) {
		// Rank goes first because setupRank decides which images are visible; setupSuit then sets
		// the suit drawables and the label colour.
		setupRank(card.rank);
		setupSuit(card.suit);
	}

	public void enableCardBasedOnIsEnabledIdentifier(Boolean isEnabled) {
		View disabledView = getView().findViewById(R.id.disabledCardImageView);
		// The visible disabled overlay also blocks holding, since holdButtonClicked checks that it
		// is INVISIBLE before acting.
		disabledView.setVisibility(isEnabled ? View.INVISIBLE : View.VISIBLE);
	}

	public void holdCardBasedOnIsHeldIdentifier(Boolean isHeld) {
		View heldCardView = getView().findViewById(R.id.heldCardView);
		heldCardView.setVisibility(isHeld ? View.VISIBLE : View.INVISIBLE);
	}

	// Mark - Internal methods
	private void setupRank(Card.RANK rank) {
		String valueText = new String();
		// JOKER_RANK (value 0) fails this test and leaves the label empty.
		if (rank.getValue() > Card.RANK.JOKER_RANK.getValue()) {
			valueText = this.rankTextArray.get(rank.getValue() - 1);
		}

		// set up the rank label
		TextView rankLabel = (TextView) getView().findViewById(R.id.rankLabel);
		rankLabel.setText(valueText);

		// set up the face cards

		ImageView faceCardImageView = (ImageView) getView().findViewById(R.id.faceCardImageView);
		ImageView bigSuitImageView = (ImageView) getView().findViewById(R.id.bigSuitImageView);
		ImageView smallSuitImageView = (ImageView) getView().findViewById(R.id.smallSuitImageView);

		faceCardImageView.setVisibility(View.INVISIBLE);
		bigSuitImageView.setVisibility(View.VISIBLE);
		smallSuitImageView.setVisibility(View.VISIBLE);

		// JACK, QUEEN and KING (values 10 to 12) show the face image instead of the big suit
		// image; ACE keeps the big suit image.
		if (rank.getValue() > Card.RANK.TEN.getValue() && rank != Card.RANK.ACE) {
			faceCardImageView.setVisibility(View.VISIBLE);
			faceCardImageView.setImageDrawable(this.faceCardImageHashMap.get(rank));
			bigSuitImageView.setVisibility(View.INVISIBLE);
		}
		// Runs after the face-card check, so the joker rank also hides the small suit image
		// whether or not it is a face rank.
		if (rank == this.jokerRank) {
			faceCardImageView.setVisibility(View.VISIBLE);
			faceCardImageView.setImageDrawable(this.faceCardImageHashMap.get(rank));
			bigSuitImageView.setVisibility(View.INVISIBLE);
			smallSuitImageView.setVisibility(View.INVISIBLE);
		}
	}

	private void setupSuit(Card.SUIT suit) {

		// set up the color of the rank depending on the suit
		TextView rankLabel = (TextView) getView().findViewById(R.id.rankLabel);
		// JOKER_SUIT matches neither branch, so the label keeps whatever colour it had before.
		if (suit == Card.SUIT.HEARTS || suit == Card.SUIT.DIAMOND) {
			rankLabel.setTextColor(Color.RED);
		} else if (suit == Card.SUIT.CLUB || suit == Card.SUIT.SPADE) {
			rankLabel.setTextColor(Color.BLACK);
		}

		// set up the two suit images
		ImageView bigSuitImageView = (ImageView) getView().findViewById(R.id.bigSuitImageView);
		ImageView smallSuitImageView = (ImageView) getView().findViewById(R.id.smallSuitImageView);

		Drawable suitDrawable = this.suitImageHashMap.get(suit);
		// JOKER_SUIT has no drawable, so for joker cards both suit images keep their previous
		// image.
		if (suitDrawable != null) {
			bigSuitImageView.setImageDrawable(suitDrawable);
			smallSuitImageView.setImageDrawable(suitDrawable);
		}
	}

	public void openCard() {

		// Flips from back to face, then enables hold taps on the now face-up card.
		FlipAnimation anim = new FlipAnimation(cardBack, cardFace);
		rootLayout.startAnimation(anim);
		Button transparentButton = (Button) getView().findViewById(R.id.transparentButton);
		transparentButton.setEnabled(true);
	}

	public void closeCardWithShouldAnimateIdentifier(Boolean shouldAnimate) {
		View heldCardView = getView().findViewById(R.id.heldCardView);

		getView().findViewById(R.id.closedCardImageView);

		// Clears the held mark before the card turns face down, so the next hand starts with
		// nothing held.
		heldCardView.setVisibility(View.INVISIBLE);

		FlipAnimation anim;
		if (shouldAnimate) {
			anim = new FlipAnimation(cardFace, cardBack);
		} else {
			anim = new FlipAnimation(cardFace, cardBack);
		}
		rootLayout.startAnimation(anim);
		Button transparentButton = (Button) getView().findViewById(R.id.transparentButton);
		transparentButton.setEnabled(false);
	}

	public void holdButtonClicked(View v) {
		// A tap counts only while the disabled overlay is hidden and the delegate allows it; the
		// held overlay's visibility is the held state, and the delegate gets the new value.
		if (getView().findViewById(R.id.disabledCardImageView).getVisibility() == View.INVISIBLE) {
			if (this.cardViewDelegate.shouldHoldCard()) {
				View heldCardView = getView().findViewById(R.id.heldCardView);
				Boolean isShown = heldCardView.getVisibility() == View.VISIBLE;
				heldCardView.setVisibility(isShown ? View.INVISIBLE : View.VISIBLE);
				if (this.cardViewDelegate != null) {
					this.cardViewDelegate.cardViewTapped(CardView.this, !isShown);
				}
			}
		}
	}

	public void setCardViewDelegate(CardViewDelegate cardViewDelegate) {
		this.cardViewDelegate = cardViewDelegate;

	}

	public void setCardTextSize(CardView view, int newTextSize) {
		// Height is taken from the view passed in, but the rank label resized belongs to this
		// fragment; a height of 300 and newTextSize 5 give 15 sp.
		int height = view.getView().getMeasuredHeight();
		TextView rankLabel = (TextView) getView().findViewById(R.id.rankLabel);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		// The top and left margins of the rank label can both be calculated
		// using the height of the card view
		int rankLabelMargin = (height * 6) / 100;
		int rankLabeltopMargin = (height * 2) / 100;
		params.setMargins(rankLabelMargin, rankLabeltopMargin, 0, 0);
		rankLabel.setLayoutParams(params);
		// We can also set the text size according to the height
		// of the card view

		rankLabel.setTextSize((height * newTextSize) / 100);
	}

}
