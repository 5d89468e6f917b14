import edu.berkeley.nlp.lm.NgramLanguageModel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;

/**
 * 
 * Suggests word corrections for a sentence from n-gram frequencies and a language model.
 *
 */
public class CorrectorWithEval {


	NgramLanguageModel<String> lm;

	//5-grams
	public HashMap<Integer, ArrayList<String>> runCorrectorBaseline5grams(String text) {		
		try {   
			Scanner s = new Scanner(text);
			HashMap<Integer, ArrayList<String>> suggestions = new HashMap<Integer, ArrayList<String>>();
			
			// only the first line is processed: the body always returns
			while(s.hasNext())  {

				System.currentTimeMillis();
				
				String line = s.nextLine();
				line = line.toLowerCase();

				ArrayList<String> fivegrams = new ArrayList<String>();
				String[] split = line.split(" ");
				for(int i=0; i<split.length-4; i++) {
					String fivegram = "";
					for(int j=i; j<5+i && j<split.length; j++) {
						fivegram += split[j] + " ";
					}
					fivegram = fivegram.substring(0, fivegram.length()-1);
					if(!fivegrams.contains(fivegram))
						fivegrams.add(fivegram);
				}
				
				Iterator<String> itfive = fivegrams.iterator();
				int ngramCount = 0;
				
				List<String> list = Arrays.asList(line.trim().split("\\s+"));
				lm.scoreSentence(list);
				
				while(itfive.hasNext()) {
					String ngram = itfive.next();

					ArrayList<String> firstWordConfList = this.FirstWord(ngram);
					ArrayList<String> secondWordConfList = this.SecondWord(ngram);
					ArrayList<String> thirdWordConfList = this.ThirdWord(ngram);
					ArrayList<String> fourthWordConfList = this.FourthWord(ngram);
					ArrayList<String> fifthWordConfList = this.FifthWord(ngram);
					
					String[] splitNgram = ngram.split(" ");
					String testNgram= null;
					
					if(ngramCount == 0) {
						//First word
						int frequencyOfNgram1st = this.getFrequencyOfNgram1stWord(ngram, 5)*10;
						Iterator<String> it1 = firstWordConfList.iterator();
						while(it1.hasNext()) {
							String word = it1.next();
							testNgram = word + " " + splitNgram[1] + " " + splitNgram[2] + " " + splitNgram[3] + " " + splitNgram[4];
							int freq = this.getFrequencyOfNgram1stWord(testNgram, 5)*10;
							if(freq > frequencyOfNgram1st) {
								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for(int i=0; i<sentenceSplit.length; i++) {
									if(i == ngramCount)
										sentenceTest += word + " ";
									else
										sentenceTest += sentenceSplit[i] + " ";
								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length()-1);
								List<String> testList = Arrays.asList(sentenceTest.trim().split("\\s+"));
								lm.scoreSentence(testList);
								
								
								ArrayList<String> sug = suggestions.get(new Integer(ngramCount));
								if(sug == null)
									sug = new ArrayList<String>();
								if(!sug.contains(word))
									sug.add(word);
								suggestions.put(new Integer(ngramCount), sug);
							}
						}

						//Second word
						int frequencyOfNgram2nd = this.getFrequencyOfNgram2ndWord(ngram, 5)*10;
						Iterator<String> it2 = secondWordConfList.iterator();
						while(it2.hasNext()) {
							String word = it2.next();
							testNgram = split[0] + " " + word + " " + splitNgram[2] + " " + splitNgram[3] + " " + splitNgram[4];
							int freq = this.getFrequencyOfNgram2ndWord(testNgram, 5)*10;
							if(freq > frequencyOfNgram2nd) {
								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for(int i=0; i<sentenceSplit.length; i++) {
									if(i == ngramCount+1)
										sentenceTest += word + " ";
									else
										sentenceTest += sentenceSplit[i] + " ";
								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length()-1);
								List<String> testList = Arrays.asList(sentenceTest.trim().split("\\s+"));
								lm.scoreSentence(testList);
								ArrayList<String> sug = suggestions.get(new Integer(ngramCount+1));
								if(sug == null)
									sug = new ArrayList<String>();
								if(!sug.contains(word))
									sug.add(word);
								suggestions.put(new Integer(ngramCount+1), sug);
							}
						}
					}


					//Third word
					int frequencyOfNgram3rd = this.getFrequencyOfNgram3rdWord(ngram, 5)*10;
					Iterator<String> it3 = thirdWordConfList.iterator();
					while(it3.hasNext()) {
						String word = it3.next();
						testNgram = splitNgram[0] + " " + splitNgram[1] + " " + word + " " + splitNgram[3] + " " + splitNgram[4];
						int freq = this.getFrequencyOfNgram3rdWord(testNgram, 5)*10;
						if(freq > frequencyOfNgram3rd) {
							String[] sentenceSplit = line.split(" ");
							String sentenceTest = "";
							for(int i=0; i<sentenceSplit.length; i++) {
								if(i == ngramCount+2)
									sentenceTest += word + " ";
								else
									sentenceTest += sentenceSplit[i] + " ";
							}
							sentenceTest = sentenceTest.substring(0, sentenceTest.length()-1);
							List<String> testList = Arrays.asList(sentenceTest.trim().split("\\s+"));
							lm.scoreSentence(testList);
							
							ArrayList<String> sug = suggestions.get(new Integer(ngramCount+2));
							if(sug == null)
								sug = new ArrayList<String>();
							if(!sug.contains(word))
								sug.add(word);
							suggestions.put(new Integer(ngramCount+2), sug);
						}
					}
					
					if(ngramCount == fivegrams.size()-1){
						//Fourth word
						int frequencyOfNgram4th = this.getFrequencyOfNgram4thWord(ngram, 5)*10;
						Iterator<String> it4 = fourthWordConfList.iterator();
						while(it4.hasNext()) {
							String word = it4.next();
							testNgram = splitNgram[0] + " " + splitNgram[1] + " " + splitNgram[2] + " " + word + " " + splitNgram[4];
							int freq = this.getFrequencyOfNgram4thWord(testNgram, 5)*10;
							if(freq > frequencyOfNgram4th) {
								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for(int i=0; i<sentenceSplit.length; i++) {
									if(i == ngramCount+3)
										sentenceTest += word + " ";
									else
										sentenceTest += sentenceSplit[i] + " ";
								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length()-1);
								List<String> testList = Arrays.asList(sentenceTest.trim().split("\\s+"));
								lm.scoreSentence(testList);
								
								ArrayList<String> sug = suggestions.get(new Integer(ngramCount+3));
								if(sug == null)
									sug = new ArrayList<String>();
								if(!sug.contains(word))
									sug.add(word);
								suggestions.put(new Integer(ngramCount+3), sug);
							}
						}
						
						//Fifth word
						int frequencyOfNgram5th = this.getFrequencyOfNgram5thWord(ngram, 5)*10;
						Iterator<String> it5 = fifthWordConfList.iterator();
						while(it5.hasNext()) {
							String word = it5.next();
							testNgram = splitNgram[0] + " " + splitNgram[1] + " " + splitNgram[2] + " " + splitNgram[3] + " " + word;
							int freq = this.getFrequencyOfNgram5thWord(testNgram, 5)*10;
							if(freq > frequencyOfNgram5th) {
								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for(int i=0; i<sentenceSplit.length; i++) {
									if(i == ngramCount+4)
										sentenceTest += word + " ";
									else
										sentenceTest += sentenceSplit[i] + " ";
								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length()-1);
								List<String> testList = Arrays.asList(sentenceTest.trim().split("\\s+"));
								lm.scoreSentence(testList);
								
								ArrayList<String> sug = suggestions.get(new Integer(ngramCount+4));
								if(sug == null)
									sug = new ArrayList<String>();
								if(!sug.contains(word))
									sug.add(word);
								suggestions.put(new Integer(ngramCount+4), sug);
							}
						}

					}
					ngramCount++;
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

	//4 and 3 - grams	
	public HashMap<Integer, ArrayList<String>> runCorrectorBaseline4and3grams(String text) {		
		try {
			Scanner s = new Scanner(text);
			HashMap<Integer, ArrayList<String>> suggestions = new HashMap<Integer, ArrayList<String>>();
			
			// only the first line is processed: the body always returns
			while(s.hasNext())  {

				System.currentTimeMillis();
				
				String line = s.nextLine();
				line = line.toLowerCase();

				ArrayList<String> fivegrams = new ArrayList<String>();
				String[] split = line.split(" ");
				for(int i=0; i<split.length-4; i++) {
					String fivegram = "";
					for(int j=i; j<5+i && j<split.length; j++) {
						fivegram += split[j] + " ";
					}
					fivegram = fivegram.substring(0, fivegram.length()-1);
					if(!fivegrams.contains(fivegram))
						fivegrams.add(fivegram);
				}
				
				Iterator<String> itfive = fivegrams.iterator();
				int ngramCount = 0;
				
				List<String> list = Arrays.asList(line.trim().split("\\s+"));
				lm.scoreSentence(list);
				
				while(itfive.hasNext()) {
					String ngram = itfive.next();
					ArrayList<String> firstWordConfList = this.FirstWord(ngram);
					ArrayList<String> secondWordConfList = this.SecondWord(ngram);
					ArrayList<String> thirdWordConfList = this.ThirdWord(ngram);
					ArrayList<String> fourthWordConfList = this.FourthWord(ngram);
					ArrayList<String> fifthWordConfList = this.FifthWord(ngram);
					
					String[] splitNgram = ngram.split(" ");
					String testNgram= null;
					
					if(ngramCount == 0) {
						//First word
						int frequencyOfNgram1st = this.getFrequencyOfNgram1stWord(ngram, 4)*5 + this.getFrequencyOfNgram1stWord(ngram, 3);
						Iterator<String> it1 = firstWordConfList.iterator();
						while(it1.hasNext()) {
							String word = it1.next();
							testNgram = word + " " + splitNgram[1] + " " + splitNgram[2] + " " + splitNgram[3] + " " + splitNgram[4];
							int freq = this.getFrequencyOfNgram1stWord(testNgram, 4)*5 + this.getFrequencyOfNgram1stWord(testNgram, 3);
							if(freq > frequencyOfNgram1st) {
								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for(int i=0; i<sentenceSplit.length; i++) {
									if(i == ngramCount)
										sentenceTest += word + " ";
									else
										sentenceTest += sentenceSplit[i] + " ";
								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length()-1);
								List<String> testList = Arrays.asList(sentenceTest.trim().split("\\s+"));
								lm.scoreSentence(testList);
								
								
								ArrayList<String> sug = suggestions.get(new Integer(ngramCount));
								if(sug == null)
									sug = new ArrayList<String>();
								if(!sug.contains(word))
									sug.add(word);
								suggestions.put(new Integer(ngramCount), sug);
							}
						}

						//Second word
						int frequencyOfNgram2nd = this.getFrequencyOfNgram2ndWord(ngram, 4)*5 + this.getFrequencyOfNgram2ndWord(ngram, 3);
						Iterator<String> it2 = secondWordConfList.iterator();
						while(it2.hasNext()) {
							String word = it2.next();
							testNgram = split[0] + " " + word + " " + splitNgram[2] + " " + splitNgram[3] + " " + splitNgram[4];
							int freq = this.getFrequencyOfNgram2ndWord(testNgram, 4)*5 + this.getFrequencyOfNgram2ndWord(testNgram, 3);
							if(freq > frequencyOfNgram2nd) {
								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for(int i=0; i<sentenceSplit.length; i++) {
									if(i == ngramCount+1)
										sentenceTest += word + " ";
									else
										sentenceTest += sentenceSplit[i] + " ";
								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length()-1);
								List<String> testList = Arrays.asList(sentenceTest.trim().split("\\s+"));
								lm.scoreSentence(testList);
								
								ArrayList<String> sug = suggestions.get(new Integer(ngramCount+1));
								if(sug == null)
									sug = new ArrayList<String>();
								if(!sug.contains(word))
									sug.add(word);
								suggestions.put(new Integer(ngramCount+1), sug);
							}
						}

					}


					//Third word
					int frequencyOfNgram3rd = this.getFrequencyOfNgram3rdWord(ngram, 4)*5 + this.getFrequencyOfNgram3rdWord(ngram, 3);
					Iterator<String> it3 = thirdWordConfList.iterator();
					while(it3.hasNext()) {
						String word = it3.next();
						testNgram = splitNgram[0] + " " + splitNgram[1] + " " + word + " " + splitNgram[3] + " " + splitNgram[4];
						int freq = this.getFrequencyOfNgram3rdWord(testNgram, 4)*5 + this.getFrequencyOfNgram3rdWord(testNgram, 3);
						if(freq > frequencyOfNgram3rd) {
							String[] sentenceSplit = line.split(" ");
							String sentenceTest = "";
							for(int i=0; i<sentenceSplit.length; i++) {
								if(i == ngramCount+2)
									sentenceTest += word + " ";
								else
									sentenceTest += sentenceSplit[i] + " ";
							}
							sentenceTest = sentenceTest.substring(0, sentenceTest.length()-1);
							List<String> testList = Arrays.asList(sentenceTest.trim().split("\\s+"));
							lm.scoreSentence(testList);
							
							ArrayList<String> sug = suggestions.get(new Integer(ngramCount+2));
							if(sug == null)
								sug = new ArrayList<String>();
							if(!sug.contains(word))
								sug.add(word);
							suggestions.put(new Integer(ngramCount+2), sug);
						}
					}
					
					if(ngramCount == fivegrams.size()-1){
						//Fourth word
						int frequencyOfNgram4th = this.getFrequencyOfNgram4thWord(ngram, 4)*5 + this.getFrequencyOfNgram4thWord(ngram, 3);
						Iterator<String> it4 = fourthWordConfList.iterator();
						while(it4.hasNext()) {
							String word = it4.next();
							testNgram = splitNgram[0] + " " + splitNgram[1] + " " + splitNgram[2] + " " + word + " " + splitNgram[4];
							int freq = this.getFrequencyOfNgram4thWord(testNgram, 4)*5 + this.getFrequencyOfNgram4thWord(testNgram, 3);
							if(freq > frequencyOfNgram4th) {
								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for(int i=0; i<sentenceSplit.length; i++) {
									if(i == ngramCount+3)
										sentenceTest += word + " ";
									else
										sentenceTest += sentenceSplit[i] + " ";
								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length()-1);
								List<String> testList = Arrays.asList(sentenceTest.trim().split("\\s+"));
								lm.scoreSentence(testList);
								
								ArrayList<String> sug = suggestions.get(new Integer(ngramCount+3));
								if(sug == null)
									sug = new ArrayList<String>();
								if(!sug.contains(word))
									sug.add(word);
								suggestions.put(new Integer(ngramCount+3), sug);
							}
						}
						
						//Fifth word
						int frequencyOfNgram5th = this.getFrequencyOfNgram5thWord(ngram, 4)*5 + this.getFrequencyOfNgram5thWord(ngram, 3);
						Iterator<String> it5 = fifthWordConfList.iterator();
						while(it5.hasNext()) {
							String word = it5.next();
							testNgram = splitNgram[0] + " " + splitNgram[1] + " " + splitNgram[2] + " " + splitNgram[3] + " " + word;
							int freq = this.getFrequencyOfNgram5thWord(testNgram, 4)*5 + this.getFrequencyOfNgram5thWord(testNgram, 3);
							if(freq > frequencyOfNgram5th) {
								String[] sentenceSplit = line.split(" ");
								String sentenceTest = "";
								for(int i=0; i<sentenceSplit.length; i++) {
									if(i == ngramCount+4)
										sentenceTest += word + " ";
									else
										sentenceTest += sentenceSplit[i] + " ";
								}
								sentenceTest = sentenceTest.substring(0, sentenceTest.length()-1);
								List<String> testList = Arrays.asList(sentenceTest.trim().split("\\s+"));
								lm.scoreSentence(testList);
								
								ArrayList<String> sug = suggestions.get(new Integer(ngramCount+4));
								if(sug == null)
									sug = new ArrayList<String>();
								if(!sug.contains(word))
									sug.add(word);
								suggestions.put(new Integer(ngramCount+4), sug);
							}
						}

					}
					ngramCount++;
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
