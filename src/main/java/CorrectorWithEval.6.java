import edu.berkeley.nlp.lm.NgramLanguageModel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;

public class CorrectorWithEval {

	NgramLanguageModel<String> lm;

	// Collects, per word position in the first line of the text, candidate
	// words whose weighted 5-gram and 4-gram frequencies beat the original word.
	public HashMap<Integer, ArrayList<String>> runCorrectorBaseline4and5grams(
			String text) {

		try {
			Scanner s = new Scanner(text);

			HashMap<Integer, ArrayList<String>> suggestions = new HashMap<Integer, ArrayList<String>>();

			if (s.hasNext()) {

				String line;
				System.currentTimeMillis();

				line = s.nextLine();
				line = line.toLowerCase();

				ArrayList<String> fivegrams = new ArrayList<String>();
				String[] split = line.split(" ");

				/* Splitting the 5grams */

				for (int i = 0; i < split.length - (5 - 1); i++) {
					String fivegram = "";
					for (int j = i; (j < (5 + i)) && (j < split.length); j++) {
						fivegram += split[j] + " ";
					}

					fivegram = fivegram.substring(0, fivegram.length() - 1);
					if (!fivegrams.contains(fivegram)) {
						fivegrams.add(fivegram);
					}
				}

				Iterator<String> itfive = fivegrams.iterator();

				int ngramCount = 0;

				List<String> list = Arrays.asList(line.trim().split("\\s+"));
				lm.scoreSentence(list);

				while (itfive.hasNext()) {

					String ngram = itfive.next();

					ArrayList<String> firstWordConfList = FirstWord(ngram);
					ArrayList<String> secondWordConfList = SecondWord(ngram);
					ArrayList<String> thirdWordConfList = ThirdWord(ngram);
					ArrayList<String> fourthWordConfList = FourthWord(ngram);
					ArrayList<String> fifthWordConfList = FifthWord(ngram);

					String[] splitNgram = ngram.split(" ");

					// The first two positions are only checked in the first 5-gram
					if (ngramCount == 0) {
						int frequencyOfNgram = (10 * getFrequencyOfNgram1stWord(
								ngram, 5));
						frequencyOfNgram += (5 * getFrequencyOfNgram1stWord(
								ngram, 4));

						Iterator<String> it1stWord = firstWordConfList
								.iterator();
						while (it1stWord.hasNext()) {

							String word = it1stWord.next();
							String testNgram;

							testNgram = word + " " + splitNgram[1] + " "
									+ splitNgram[2] + " " + splitNgram[3] + " "
									+ splitNgram[4];

							int score = 10 * getFrequencyOfNgram1stWord(
									testNgram, 5);
							score += 5 * getFrequencyOfNgram1stWord(testNgram,
									4);

							/* Calls the LM to find the score for the updated sentence */
							if (score > frequencyOfNgram) {

								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";

								for (int i = 0; i < sentenceSplit.length; i++) {
									if (i == ngramCount)
										sentenceTest += word + " ";
									else
										sentenceTest += sentenceSplit[i] + " ";
								}
								sentenceTest = sentenceTest.substring(0,
										sentenceTest.length() - 1);

								List<String> testList = Arrays.asList(sentenceTest
										.trim().split("\\s+"));
								lm.scoreSentence(testList);

								ArrayList<String> sug = suggestions
										.get(new Integer(ngramCount));
								if (sug == null)
									sug = new ArrayList<String>();
								if (!sug.contains(word))
									sug.add(word);
								suggestions.put(new Integer(ngramCount), sug);


							}
						}

						frequencyOfNgram = (10 * getFrequencyOfNgram2ndWord(
								ngram, 5));
						frequencyOfNgram += (5 * getFrequencyOfNgram2ndWord(
								ngram, 4));

						Iterator<String> it2ndWord = secondWordConfList
								.iterator();
						while (it2ndWord.hasNext()) {

							String word = it2ndWord.next();
							String testNgram;

							testNgram = split[0] + " " + word + " "
									+ splitNgram[2] + " " + splitNgram[3] + " "
									+ splitNgram[4];
							int score = 10 * getFrequencyOfNgram2ndWord(
									testNgram, 5);
							score += 5 * getFrequencyOfNgram2ndWord(testNgram,
									4);
							if (score > frequencyOfNgram) {

								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";

								for (int i = 0; i < sentenceSplit.length; i++) {
									if (i == (ngramCount + 1))
										sentenceTest += word + " ";
									else
										sentenceTest += sentenceSplit[i] + " ";
								}
								sentenceTest = sentenceTest.substring(0,
										sentenceTest.length() - 1);

								List<String> testList = Arrays.asList(sentenceTest
										.trim().split("\\s+"));
								lm.scoreSentence(testList);
								ArrayList<String> sug = suggestions
										.get(new Integer(ngramCount + 1));
								if (sug == null)
									sug = new ArrayList<String>();
								if (!sug.contains(word))
									sug.add(word);
								suggestions.put(new Integer(ngramCount + 1),
										sug);
								
							}
						}

					}

					int frequencyOfNgram = (10 * getFrequencyOfNgram3rdWord(
							ngram, 5));
					frequencyOfNgram += (5 * getFrequencyOfNgram3rdWord(ngram,
							4));

					Iterator<String> it3rdWord = thirdWordConfList.iterator();
					while (it3rdWord.hasNext()) {

						String word = it3rdWord.next();
						String testNgram;

						testNgram = splitNgram[0] + " " + splitNgram[1] + " "
								+ word + " " + splitNgram[3] + " "
								+ splitNgram[4];
						int score = 10 * getFrequencyOfNgram3rdWord(testNgram,
								5);
						score += 5 * getFrequencyOfNgram3rdWord(testNgram, 4);

						if (score > frequencyOfNgram) {

							String[] sentenceSplit = line.split(" ");
							String sentenceTest = "";

							for (int i = 0; i < sentenceSplit.length; i++) {
								if (i == (ngramCount + 2))
									sentenceTest += word + " ";
								else
									sentenceTest += sentenceSplit[i] + " ";
							}
							sentenceTest = sentenceTest.substring(0,
									sentenceTest.length() - 1);

							List<String> testList = Arrays.asList(sentenceTest
									.trim().split("\\s+"));
							lm.scoreSentence(testList);
							ArrayList<String> sug = suggestions.get(new Integer(
									ngramCount + 2));
							if (sug == null)
								sug = new ArrayList<String>();
							if (!sug.contains(word))
								sug.add(word);
							suggestions.put(new Integer(ngramCount + 2), sug);
							
						}

					}

					// The last two positions are only checked in the last 5-gram
					if (ngramCount == fivegrams.size() - 1) {

						frequencyOfNgram = (10 * getFrequencyOfNgram4thWord(
								ngram, 5));
						frequencyOfNgram += (5 * getFrequencyOfNgram4thWord(
								ngram, 4));

						Iterator<String> it4thWord = fourthWordConfList
								.iterator();
						while (it4thWord.hasNext()) {

							String word = it4thWord.next();
							String testNgram;

							testNgram = splitNgram[0] + " " + splitNgram[1]
									+ " " + splitNgram[2] + " " + word + " "
									+ splitNgram[4];
							int score = 10 * getFrequencyOfNgram4thWord(
									testNgram, 5);
							score += 5 * getFrequencyOfNgram4thWord(testNgram,
									4);
							if (score > frequencyOfNgram) {

								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";

								for (int i = 0; i < sentenceSplit.length; i++) {
									if (i == (ngramCount + 3))
										sentenceTest += word + " ";
									else
										sentenceTest += sentenceSplit[i] + " ";
								}
								sentenceTest = sentenceTest.substring(0,
										sentenceTest.length() - 1);

								List<String> testList = Arrays.asList(sentenceTest
										.trim().split("\\s+"));
								lm.scoreSentence(testList);
								ArrayList<String> sug = suggestions
										.get(new Integer(ngramCount + 3));
								if (sug == null)
									sug = new ArrayList<String>();
								if (!sug.contains(word))
									sug.add(word);
								suggestions.put(new Integer(ngramCount + 3),
										sug);
								
							}

						}

						frequencyOfNgram = (10 * getFrequencyOfNgram5thWord(
								ngram, 5));
						frequencyOfNgram += (5 * getFrequencyOfNgram5thWord(
								ngram, 4));

						Iterator<String> it5thWord = fifthWordConfList
								.iterator();
						while (it5thWord.hasNext()) {

							String word = it5thWord.next();
							String testNgram;

							testNgram = splitNgram[0] + " " + splitNgram[1]
									+ " " + splitNgram[2] + " " + splitNgram[3]
									+ " " + word;
							int score = 10 * getFrequencyOfNgram5thWord(testNgram,
									5);
							score += 5 * getFrequencyOfNgram5thWord(testNgram, 4);

							if (score > frequencyOfNgram) {

								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";

								for (int i = 0; i < sentenceSplit.length; i++) {
									if (i == (ngramCount + 4))
										sentenceTest += word + " ";
									else
										sentenceTest += sentenceSplit[i] + " ";
								}
								sentenceTest = sentenceTest.substring(0,
										sentenceTest.length() - 1);

								List<String> testList = Arrays.asList(sentenceTest
										.trim().split("\\s+"));
								lm.scoreSentence(testList);
								ArrayList<String> sug = suggestions
										.get(new Integer(ngramCount + 4));
								if (sug == null)
									sug = new ArrayList<String>();
								if (!sug.contains(word))
									sug.add(word);
								suggestions.put(new Integer(ngramCount + 4),
										sug);
								
							}

						}

					}

					ngramCount = ngramCount + 1;
				}

				System.currentTimeMillis();

				System.out.println(suggestions);
				
				return suggestions;

			}

			s.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	// Same as runCorrectorBaseline4and5grams, but the 3-gram frequency is
	// added to the weighted score as well.
	public HashMap<Integer, ArrayList<String>> runCorrectorBaseline(
			String text) {

		try {
			Scanner s = new Scanner(text);

			HashMap<Integer, ArrayList<String>> suggestions = new HashMap<Integer, ArrayList<String>>();

			if (s.hasNext()) {

				String line;
				System.currentTimeMillis();

				line = s.nextLine();
				line = line.toLowerCase();

				ArrayList<String> fivegrams = new ArrayList<String>();
				String[] split = line.split(" ");

				/* Splitting the 5grams */

				for (int i = 0; i < split.length - (5 - 1); i++) {
					String fivegram = "";
					for (int j = i; (j < (5 + i)) && (j < split.length); j++) {
						fivegram += split[j] + " ";
					}

					fivegram = fivegram.substring(0, fivegram.length() - 1);
					if (!fivegrams.contains(fivegram)) {
						fivegrams.add(fivegram);
					}
				}

				Iterator<String> itfive = fivegrams.iterator();

				int ngramCount = 0;

				List<String> list = Arrays.asList(line.trim().split("\\s+"));
				lm.scoreSentence(list);

				while (itfive.hasNext()) {

					String ngram = itfive.next();

					ArrayList<String> firstWordConfList = FirstWord(ngram);
					ArrayList<String> secondWordConfList = SecondWord(ngram);
					ArrayList<String> thirdWordConfList = ThirdWord(ngram);
					ArrayList<String> fourthWordConfList = FourthWord(ngram);
					ArrayList<String> fifthWordConfList = FifthWord(ngram);

					String[] splitNgram = ngram.split(" ");

					// The first two positions are only checked in the first 5-gram
					if (ngramCount == 0) {
						int frequencyOfNgram = (10 * getFrequencyOfNgram1stWord(
								ngram, 5));
						frequencyOfNgram += (5 * getFrequencyOfNgram1stWord(
								ngram, 4));
						frequencyOfNgram += getFrequencyOfNgram1stWord(
								ngram, 3);

						Iterator<String> it1stWord = firstWordConfList
								.iterator();
						while (it1stWord.hasNext()) {

							String word = it1stWord.next();
							String testNgram;

							testNgram = word + " " + splitNgram[1] + " "
									+ splitNgram[2] + " " + splitNgram[3] + " "
									+ splitNgram[4];

							int score = 10 * getFrequencyOfNgram1stWord(
									testNgram, 5);
							score += 5 * getFrequencyOfNgram1stWord(testNgram,
									4);
							score += getFrequencyOfNgram1stWord(testNgram,
									3);

							/* Calls the LM to find the score for the updated sentence */
							if (score > frequencyOfNgram) {

								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";

								for (int i = 0; i < sentenceSplit.length; i++) {
									if (i == ngramCount)
										sentenceTest += word + " ";
									else
										sentenceTest += sentenceSplit[i] + " ";
								}
								sentenceTest = sentenceTest.substring(0,
										sentenceTest.length() - 1);

								List<String> testList = Arrays.asList(sentenceTest
										.trim().split("\\s+"));
								lm.scoreSentence(testList);

								ArrayList<String> sug = suggestions
										.get(new Integer(ngramCount));
								if (sug == null)
									sug = new ArrayList<String>();
								if (!sug.contains(word))
									sug.add(word);
								suggestions.put(new Integer(ngramCount), sug);

							}
						}

						frequencyOfNgram = (10 * getFrequencyOfNgram2ndWord(
								ngram, 5));
						frequencyOfNgram += (5 * getFrequencyOfNgram2ndWord(
								ngram, 4));
						frequencyOfNgram += (getFrequencyOfNgram2ndWord(
								ngram, 3));

						Iterator<String> it2ndWord = secondWordConfList
								.iterator();
						while (it2ndWord.hasNext()) {

							String word = it2ndWord.next();
							String testNgram;

							testNgram = split[0] + " " + word + " "
									+ splitNgram[2] + " " + splitNgram[3] + " "
									+ splitNgram[4];
							int score = 10 * getFrequencyOfNgram2ndWord(
									testNgram, 5);
							score += 5 * getFrequencyOfNgram2ndWord(testNgram,
									4);
							score += (getFrequencyOfNgram2ndWord(testNgram,
									3));
							if (score > frequencyOfNgram) {

								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";

								for (int i = 0; i < sentenceSplit.length; i++) {
									if (i == (ngramCount + 1))
										sentenceTest += word + " ";
									else
										sentenceTest += sentenceSplit[i] + " ";
								}
								sentenceTest = sentenceTest.substring(0,
										sentenceTest.length() - 1);

								List<String> testList = Arrays.asList(sentenceTest
										.trim().split("\\s+"));
								lm.scoreSentence(testList);
								
								
								ArrayList<String> sug = suggestions
										.get(new Integer(ngramCount + 1));
								if (sug == null)
									sug = new ArrayList<String>();
								if (!sug.contains(word))
									sug.add(word);
								suggestions.put(new Integer(ngramCount + 1),
										sug);

							}
						}

					}

					int frequencyOfNgram = (10 * getFrequencyOfNgram3rdWord(
							ngram, 5));
					frequencyOfNgram += (5 * getFrequencyOfNgram3rdWord(ngram,
							4));
					frequencyOfNgram += (getFrequencyOfNgram3rdWord(ngram,
							3));

					Iterator<String> it3rdWord = thirdWordConfList.iterator();
					while (it3rdWord.hasNext()) {

						String word = it3rdWord.next();
						String testNgram;

						testNgram = splitNgram[0] + " " + splitNgram[1] + " "
								+ word + " " + splitNgram[3] + " "
								+ splitNgram[4];
						int score = 10 * getFrequencyOfNgram3rdWord(testNgram,
								5);
						score += 5 * getFrequencyOfNgram3rdWord(testNgram, 4);
						score += (getFrequencyOfNgram3rdWord(testNgram, 3));

						if (score > frequencyOfNgram) {

							String[] sentenceSplit = line.split(" ");
							String sentenceTest = "";

							for (int i = 0; i < sentenceSplit.length; i++) {
								if (i == (ngramCount + 2))
									sentenceTest += word + " ";
								else
									sentenceTest += sentenceSplit[i] + " ";
							}
							sentenceTest = sentenceTest.substring(0,
									sentenceTest.length() - 1);

							List<String> testList = Arrays.asList(sentenceTest
									.trim().split("\\s+"));
							lm.scoreSentence(testList);
							
							
							ArrayList<String> sug = suggestions.get(new Integer(
									ngramCount + 2));
							if (sug == null)
								sug = new ArrayList<String>();
							if (!sug.contains(word))
								sug.add(word);
							suggestions.put(new Integer(ngramCount + 2), sug);

						}

					}

					// The last two positions are only checked in the last 5-gram
					if (ngramCount == fivegrams.size() - 1) {

						frequencyOfNgram = (10 * getFrequencyOfNgram4thWord(
								ngram, 5));
						frequencyOfNgram += (5 * getFrequencyOfNgram4thWord(
								ngram, 4));
						frequencyOfNgram += getFrequencyOfNgram4thWord(
								ngram, 3);

						Iterator<String> it4thWord = fourthWordConfList
								.iterator();
						while (it4thWord.hasNext()) {

							String word = it4thWord.next();
							String testNgram;

							testNgram = splitNgram[0] + " " + splitNgram[1]
									+ " " + splitNgram[2] + " " + word + " "
									+ splitNgram[4];
							int score = 10 * getFrequencyOfNgram4thWord(
									testNgram, 5);
							score += 5 * getFrequencyOfNgram4thWord(testNgram,
									4);
							score += (getFrequencyOfNgram4thWord(testNgram,
									3));
							if (score > frequencyOfNgram) {

								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";

								for (int i = 0; i < sentenceSplit.length; i++) {
									if (i == (ngramCount + 3))
										sentenceTest += word + " ";
									else
										sentenceTest += sentenceSplit[i] + " ";
								}
								sentenceTest = sentenceTest.substring(0,
										sentenceTest.length() - 1);

								List<String> testList = Arrays.asList(sentenceTest
										.trim().split("\\s+"));
								lm.scoreSentence(testList);
								
								
								ArrayList<String> sug = suggestions
										.get(new Integer(ngramCount + 3));
								if (sug == null)
									sug = new ArrayList<String>();
								if (!sug.contains(word))
									sug.add(word);
								suggestions.put(new Integer(ngramCount + 3),
										sug);

							}

						}

						frequencyOfNgram = (10
								* getFrequencyOfNgram5thWord(ngram, 5));
						frequencyOfNgram += (5 * getFrequencyOfNgram5thWord(
								ngram, 4));
						frequencyOfNgram += getFrequencyOfNgram5thWord(
								ngram, 3);

						Iterator<String> it5thWord = fifthWordConfList
								.iterator();
						while (it5thWord.hasNext()) {

							String word = it5thWord.next();
							String testNgram;

							testNgram = splitNgram[0] + " " + splitNgram[1]
									+ " " + splitNgram[2] + " " + splitNgram[3]
									+ " " + word;
							int score = 10 * getFrequencyOfNgram5thWord(
									testNgram, 5);
							score += 5 * getFrequencyOfNgram5thWord(testNgram,
									4);
							score += (getFrequencyOfNgram5thWord(testNgram,
									3));
							if (score > frequencyOfNgram) {

								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";

								for (int i = 0; i < sentenceSplit.length; i++) {
									if (i == (ngramCount + 4))
										sentenceTest += word + " ";
									else
										sentenceTest += sentenceSplit[i] + " ";
								}
								sentenceTest = sentenceTest.substring(0,
										sentenceTest.length() - 1);

								List<String> testList = Arrays.asList(sentenceTest
										.trim().split("\\s+"));
								lm.scoreSentence(testList);
								
								
								
								ArrayList<String> sug = suggestions
										.get(new Integer(ngramCount + 4));
								if (sug == null)
									sug = new ArrayList<String>();
								if (!sug.contains(word))
									sug.add(word);
								suggestions.put(new Integer(ngramCount + 4),
										sug);


							}

						}

					}

					ngramCount = ngramCount + 1;
				}

				System.currentTimeMillis();

				System.out.println(suggestions);
				
				return suggestions;

			}

			s.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}


}
